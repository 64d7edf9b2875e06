#!/usr/bin/env bash
# Android part of the build (run by Maven in generate-sources): unpacks the AAR dependencies
# (their classes.jar go to the class folders), makes R with Debian's aapt from src/main/res and
# the AARs' res, packs resources and assets into target/resources.ap_, and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res=(-S src/main/res) pkgs=com.melnolor.MelnolorRouter.network
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qqo "$j" -d "$out"; done
    rm -rf "$out/META-INF"
    if [ $scope = main ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      res+=(-S "$d/res")
      pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
  done
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the committed Manifest.java stays; aapt's copy of it goes
rm -f "$T/generated-sources/r/com/melnolor/MelnolorRouter/Manifest.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.melnolor.MelnolorRouter
PROPS
