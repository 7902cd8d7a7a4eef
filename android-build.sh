#!/usr/bin/env bash
# Maven runs this in generate-sources: unpacks the AARs, puts their classes on the class path,
# runs Debian's aapt for R and the resource package, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "aapt or $framework missing: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/android" "$target/test-classes/com/android/tools"

# 0-1. unzip each AAR (when newer than its folder) and put its classes on the class path
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar"); touch "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
    done
  fi
done
rm -rf "$target/classes/META-INF/MANIFEST.MF"
# the image picker's PictureSelector can't load beside support 28: stubs/sdk/java has the stand-in
rm -f "$target/classes/com/luck/picture/lib/PictureSelector.class"

# 2. aapt: the app's res first, then each AAR's res as overlays
res_args=(-S "$base/src/main/res"); asset_args=(-A "$base/src/main/assets"); packages=()
for dir in $(ls -d "$target"/aars/*/ | sort); do
  dir=${dir%/}
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
gen=$(mktemp -d)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" --extra-packages "$extra" \
  -J "$gen" -F "$target/android/resources.ap_"
# keep only the R classes: BuildConfig.java and Manifest.java are committed in src/main/java
find "$gen" -name '*.java' ! -name R.java -delete
rm -rf "$target/generated-sources/r"; mv "$gen" "$target/generated-sources/r"

# 3. where Robolectric finds the manifest and the resources
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=com.zalnerio.goodsowner
PROPS
