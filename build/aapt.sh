#!/usr/bin/env bash
# Links src/main/res with the AARs' res (unpacked by build/libs.sh) using Debian's aapt 1.
# Writes one R for the app, for every *.R package the sources import and for each AAR's
# package, compiles them into target/classes, and writes the linked resources Robolectric
# loads into target/resources.ap_. Skipped while its inputs are unchanged.
set -euo pipefail
cd "$(dirname "$0")/.."
libs=build/.libs
# res of these use <id> tags aapt 1 rejects; their ids are declared in src/main/res/values
skip=" lifecycle-runtime lifecycle-viewmodel savedstate "
args=() pkgs=()
for d in "$libs"/*/; do
  a=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/res" ] && [[ "$skip" != *" $a "* ]]; then args+=(-S "$d/res"); fi
done
pkgs+=($(grep -rhoE '^import +[A-Za-z0-9_.]+\.R;?\s*$' src/main/java | sed -E 's/^import +//; s/\.R;?\s*$//' | sort -u))
# R classes the code names fully qualified (android.R is the framework's)
pkgs+=($(grep -rhoE '\b[a-z][A-Za-z0-9_]*(\.[A-Za-z0-9_]+)*\.R\.[a-z]+\b' src/main/java stubs 2>/dev/null | sed -E 's/\.R\.[a-z]+$//' | grep -v '^android$' | sort -u || true))
list=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
stamp=$( (echo "$list ${args[*]}"; find src/main/res src/main/AndroidManifest.xml -type f -exec md5sum {} + | sort) | md5sum)
[ -f target/aapt.stamp ] && [ "$(cat target/aapt.stamp)" = "$stamp" ] && [ -f target/resources.ap_ ] && exit 0
out=target/generated-sources/r
rm -rf "$out" target/aapt.stamp; mkdir -p "$out" target/classes
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --extra-packages "$list" -J "$out" -F target/resources.ap_
javac -nowarn -J-Xmx4g -d target/classes $(find "$out" -name R.java)
echo "$stamp" > target/aapt.stamp
