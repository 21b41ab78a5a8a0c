#!/bin/sh
# Unpacks the AAR dependencies, puts their classes on the class path and links all resources with aapt.
set -e
T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar/x $T/res-fixed; mkdir -p $T/aapt $T/aar/x $T/res-fixed $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar/x/$n; mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
  # Kotlin finds a library's top-level functions (viewModelScope, ...) through its .kotlin_module.
  [ -f $d/classes.jar ] && unzip -qq -o $d/classes.jar 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    cp -r $d/res $T/res-fixed/$n
    find $T/res-fixed/$n -path '*values*' -name '*.xml' | xargs sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar"\s*/>##g'
    find $T/res-fixed/$n -name '*.xml' | xargs sed -i -E -e 's#android:lStar="[^"]*"##g'
    S="$S -S $T/res-fixed/$n"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
# Debian's aapt links against an older framework that lacks the camera and microphone service types.
sed -E 's#android:foregroundServiceType="(camera|microphone)"##' src/main/AndroidManifest.xml > $T/aapt/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --non-constant-id -M $T/aapt/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P#:}
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=garvira.cellphone.lostdevicetracker
EOP
