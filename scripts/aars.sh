#!/usr/bin/env bash
# Puts each AAR's classes on the class path (unpacked into target/classes, or target/test-classes for
# the test AARs), links the app's resources with every AAR's resources through Debian's aapt into
# target/cleaner.ap_, writes R for the app and each AAR package, and points Robolectric at the result.
# Usage: aars.sh <project dir> <framework-res.apk>
set -euo pipefail
base=$1; framework=$2
target=$base/target; gen=$target/generated-sources/r; work=$target/aar-unpacked
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"
res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  case $name in androidx.test.*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && [ -d "$dir/res" ] && packages+=("$package")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -I "$framework" --extra-packages "$extra" -F "$target/cleaner.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/cleaner.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.Dranovel.Cleaner
PROPS
