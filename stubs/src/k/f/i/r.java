/* Stand-in for the request library's form POST: q(key, value) adds a field, b(Class) makes the call whose JSON reply is parsed into that class (OkHttp and Gson). */
package k.f.i;

import com.rxjava.rxlife.f_2;

import okhttp3.FormBody;
import okhttp3.Request;

public class r {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    r(String url) {
        this.url = url;
    }

    public void q(String key, String value) {
        form.add(key, value);
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(new Request.Builder().url(url).post(form.build()).build(), type);
    }
}
