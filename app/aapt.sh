#!/bin/bash
# Compiles the app's resources with the AARs' (unpacked by android-libs) into target/resources.ap_ and writes
# R: the app's in full, with non-final inner classes, and for each library package a small R whose inner
# classes extend the app's. Also writes the Robolectric test config that points at them.
set -e
cd "$(dirname "$0")"
pkg=$1; framework=$2
gen=target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" target/test-classes/com/android/tools
args=()
for d in ../android-libs/target/aar-res/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" \
  -I "$framework" -J "$gen" -F target/resources.ap_
rfile="$gen/${pkg//.//}/R.java"
sed -i 's/public static final class/public static class/' "$rfile"
kinds=$(sed -n 's/^ *public static class \([a-z_]*\) {/\1/p' "$rfile")
for p in $(cat ../android-libs/target/aar-res/*/package | sort -u); do
  [ "$p" = "$pkg" ] && continue
  dir="$gen/${p//.//}"; mkdir -p "$dir"
  {
    echo "package $p;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $pkg.R.$k {}"; done
    echo "}"
  } > "$dir/R.java"
done
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=$pkg
PROPS
