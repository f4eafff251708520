#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs Maven resolved, puts their classes on the class
# path (target/classes, or target/test-classes for test-only ones) and links src/main/res with their
# res/ through Debian's aapt v1, writing the R classes and the resource apk Robolectric loads (with
# src/main/assets).
# Usage: android-resources.sh <basedir> <target> <framework-res.apk>   (env OWN_R_PACKAGES: a:b:c)
set -euo pipefail
base=$1; target=$2; framework=$3
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

list() { [ -f "$1" ] && tr ':' '\n' < "$1" | grep . || true; }
main_aars=$(list "$target/android/aar-main.txt")
test_aars=$(list "$target/android/aar-test.txt")
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/data/user/0"

# aapt v1 (API 29) can't read some newer resource forms: rewrite the unpacked copies only
sanitize() {
  local res=$1/res
  [ -d "$res" ] || return 0
  for d in "$res"/*; do
    if [[ $d =~ -v([0-9]+)($|-) ]] && (( BASH_REMATCH[1] >= 30 )); then rm -rf "$d"; fi
  done
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

unpack() { # aar classes-dir
  local aar=$1 out=$2 dir
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.prepared" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    sanitize "$dir"
    touch "$dir/.prepared"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$out"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$out"; done
  return 0
}

res_args=(-S "$base/src/main/res")
lib_pkgs=()
for aar in $main_aars; do
  unpack "$aar" "$target/classes"
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_args+=(-S "$dir/res")
    lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)|$dir/R.txt")
  fi
done
for aar in $test_aars; do
  grep -qxF "$aar" <<<"$main_aars" || unpack "$aar" "$target/test-classes"
done

gen="$target/generated-sources/aapt"
rm -rf "$gen"; mkdir -p "$gen" "$target/android"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework"
  -J "$gen" --output-text-symbols "$target/android" -F "$target/android/resources.ap_")
[ -n "${OWN_R_PACKAGES:-}" ] && cmd+=(--extra-packages "$OWN_R_PACKAGES")
# the app's assets go into the resource apk (aapt keeps .mp3 uncompressed, as AssetManager.openFd needs)
[ -d "$base/src/main/assets" ] && cmd+=(-A "$base/src/main/assets")
echo "${cmd[*]}" > "$target/android/aapt-command.txt"
"${cmd[@]}"

# each library's R holds the symbols of its own R.txt, with the ids of the app's R.txt
for entry in "${lib_pkgs[@]}"; do
  pkg=${entry%%|*}; rtxt=${entry#*|}
  out="$gen/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[$2 " " $3] = v; kind[$2 " " $3] = $1; next }
    { k = $2 " " $3; if (!(k in val) || seen[k]++) next
      if (!($2 in types)) { types[$2] = 1; order[++n] = $2 }
      body[$2] = body[$2] "    public static " (kind[k] == "int[]" ? "final int[] " : "final int ") $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}" }' "$target/android/R.txt" "$rtxt" > "$out"
done
