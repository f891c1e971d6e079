#!/usr/bin/env bash
# Runs Debian's aapt (v1) over the app's resources and those of the AARs: writes the R classes (the app's,
# and each library's with the same ids) and the resources apk that Robolectric reads.
# Usage: aapt.sh <project dir> <unpacked AARs dir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1 aars=$2 out=$3 framework=$4
args=(-S "$base/src/main/res")
packages=()
while read -r manifest; do
  dir=$(dirname "$manifest")
  [ -d "$dir/res/values" ] || continue
  args+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)")
done < <(find "$aars" -name AndroidManifest.xml | sort)
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
mkdir -p "$out/generated-sources/aapt"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$framework" -J "$out/generated-sources/aapt" --extra-packages "$extra" -F "$out/resources.ap_"
