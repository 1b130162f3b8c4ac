#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of the AARs that Maven copied to target/aars on the
# class path (target/classes), then compiles and links the app's and the libraries' resources with Debian's
# aapt2 against Debian's framework-res.apk: R for the app (final ids) and for every library package, and the
# resources APK that Robolectric reads through test_config.properties.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/aapt/aar $t/aapt/flat $t/aapt/res $t/generated-sources/r $t/test-classes/com/android/tools

packages=()
libs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aapt/aar/$name/
  [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
  # the library's classes, once per unpacked AAR
  if [ ! -f "$t/aapt/$name.classes" ]; then
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d $t/classes >/dev/null
      # Kotlin's top-level functions (viewModelScope and the like) resolve through the module files
      [ -f "$jar" ] && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true; }
    done
    touch "$t/aapt/$name.classes"
  fi
  [ -d "$dir/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages+=("$pkg")
  flat=$t/aapt/flat/$name.zip
  if [ ! -f "$flat" ]; then
    # Debian's aapt2 knows API 29: leave out resources qualified -v31 and up and the lStar attribute
    rm -rf "$t/aapt/res/$name" && cp -r "$dir/res" "$t/aapt/res/$name"
    find "$t/aapt/res/$name" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    { grep -rl 'android:lStar' "$t/aapt/res/$name" || true; } | xargs -r sed -i '/android:lStar/d'
    aapt2 compile --dir "$t/aapt/res/$name" -o "$flat"
  fi
  libs+=(-R "$flat")
done

rm -f $t/aapt/flat/app.zip
aapt2 compile --dir src/main/res -o $t/aapt/flat/app.zip
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R $t/aapt/flat/app.zip --stable-ids build/stable-ids.txt \
  --java $t/generated-sources/r --extra-packages "$extra" -A src/main/assets -o $t/resources.apk
# core's ColorStateListInflaterCompat reads android:lStar, left out above: point it at the lStar of the app namespace
find $t/generated-sources/r -name R.java -exec sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' {} +

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.renlanex.android.deutscheverben
PROPS
