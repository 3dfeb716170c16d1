#!/bin/bash
# Unpacks every AAR copied to $1/aars: its classes.jar and libs/*.jar into $1/classes (the class path of
# whoever depends on this module), its res/ into $1/aar-res/<name>/res in the forms aapt v1 reads, and its
# package name into $1/aar-res/<name>/package.
set -e
target=$1
rm -rf "$target/aar-res" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$target/aar-tmp/$name"
  mkdir -p "$tmp"
  unzip -qo "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  out="$target/aar-res/$name"
  mkdir -p "$out"
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$out/package"
  if [ -d "$tmp/res" ]; then
    cp -r "$tmp/res" "$out/res"
    # aapt2-only forms that aapt v1 rejects
    find "$out/res" -path '*/values*/*.xml' -exec perl -0pi -e '
      s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
      s{(<declare-styleable\b.*?</declare-styleable>)}{
        my $d = $1; $d =~ s{(<attr\b[^>]*name="android:[^>]*>)}{ my $a = $1; $a =~ s/\s+format="[^"]*"//; $a }ge; $d
      }gse' {} +
    find "$out/res" -type f -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
done
rm -rf "$target/aar-tmp"
