#!/bin/bash
# Copies the AARs, unpacks their classes into target/classes, and runs aapt for R and the resource APK.
set -e
t=target
rm -rf $t/aars && mkdir -p $t/aars $t/classes $t/generated-sources/r
# Maven resolves an AAR's transitive AARs as jars (which fails): each AAR and jar in build/aars is copied alone
x='<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
  while IFS=: read g a v p; do echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${p:-aar}</type>$x</dependency>"; done < build/aars
  echo '</dependencies></project>'; } > $t/aars.xml
mvn -q -B -f $t/aars.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DoutputDirectory=aar-files
for f in $t/aar-files/*.aar; do
  d=$t/aars/$(basename $f .aar); unzip -qo $f 'res/*' AndroidManifest.xml classes.jar -d $d 2>/dev/null || true
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  [ -d $d/res ] && res="$res -S $d/res" && pk="$pk:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
for f in $t/aar-files/*.jar; do [[ $f == *android-extensions* ]] || unzip -qo $f -d $t/classes -x 'META-INF/*'; done
# aapt v1 predates some syntax of current AARs
find $t/aars -path '*/values*/*.xml' | xargs sed -i -E 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g; s/<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?/<attr name="\2"/g'
find $t/aars -path '*/layout*/*.xml' | xargs sed -i 's/"@id\//"@+id\//g'
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets --ignore-assets '!fonts' -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages org.litepal$pk
# aapt v1 refuses non-ASCII asset names (fonts/华康POP.ttc): the fonts go in afterwards
jar uf $t/resources.ap_ -C src/main assets/fonts
