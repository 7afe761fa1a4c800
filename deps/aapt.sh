#!/usr/bin/env bash
# Links src/main/res and the AARs' res/ with Debian's aapt: writes R.java (the app's package and each
# AAR's package), R.txt and the binary resources apk (resources.ap_) that Robolectric loads.
# Usage: aapt.sh SRC_MAIN AAR_DIR TARGET FRAMEWORK_RES_APK
set -euo pipefail
main=$1 aars=$2 target=$3 framework=$4
work=$target/aapt
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/res" "$target/generated-sources/r"
args=() pkgs=()
[ -d "$main/res" ] && args+=(-S "$main/res")
[ -d "$main/assets" ] && args+=(-A "$main/assets")
for d in "$aars"/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$d/res" ] || continue
  mkdir -p "$work/res/$name"
  for r in "$d"/res/*/; do
    q=$(basename "$r")
    # the framework that aapt links against is API 29: folders for later APIs are left out, but for
    # layouts (Glance's layout-v31/-v33 hold layouts that exist nowhere else)
    if [[ $q =~ -v([0-9]+)($|-) ]] && [ "${BASH_REMATCH[1]}" -gt 29 ] && [[ ! $q =~ ^layout- ]]; then continue; fi
    cp -r "$r" "$work/res/$name/"
  done
  # aapt2-only syntax, and attributes newer than API 29
  find "$work/res/$name" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/android:lStar/d'
  args+=(-S "$work/res/$name")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com\.talvitor\.work$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --output-text-symbols "$target" ${extra:+--extra-packages "$extra"}
