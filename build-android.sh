#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the support library AARs, whose classes Maven puts on no
# class path, and compiles the resources with aapt into R sources and a resource apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-unpacked $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/classes $T/test-libs/com/android/tools $T/generated-sources/r
res=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  unzip -qo "$aar" -d "$dir"
  out=$T/classes
  # androidx.test:monitor comes with Robolectric: its classes belong to the tests only
  [[ $name == androidx.test.* ]] && out=$T/test-libs
  [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$out"
  if [[ -d $dir/res && -n $(ls -A "$dir/res") ]]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_
cat > $T/test-libs/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.aldevio.voicespeakking
PROPS
