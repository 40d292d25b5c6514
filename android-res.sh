#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs (classes into target/classes), prepares their res
# for Debian's aapt, makes R for the app and each library and the resource APK, and writes the
# test_config.properties that Robolectric reads.
set -e
T=target; X=$T/aar-x; rm -rf $X $T/generated-sources/r; mkdir -p $X $T/classes $T/generated-sources/r
pkgs=""; S=""
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); mkdir -p $X/$n; (cd $X/$n && unzip -q -o ../../../$f)
  (cd $T/classes && unzip -q -o ../../$X/$n/classes.jar -x "META-INF/*" 2>/dev/null || true) 
  for j in $X/$n/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -q -o ../../$j -x 'META-INF/*'); done
  if [ -d $X/$n/res ]; then
    find $X/$n/res -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    find $X/$n/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' \
      -e 's/<id name="([^"]*)"\/>/<item name="\1" type="id"\/>/g' {} +
    S="$S -S $X/$n/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $X/$n/AndroidManifest.xml | head -1)
    [ -s $X/$n/R.txt ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_ --extra-packages ${pkgs#:}
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/app.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.soldara.audioproject
P
