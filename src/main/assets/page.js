// Called by PrivacyActivity once a page has loaded
function setCompany(n){document.getElementById('company').textContent=n}
function textModify(n){document.getElementById('app').textContent=n}
function setNotice(t){document.getElementById('notice').textContent=t}
