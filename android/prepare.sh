#!/usr/bin/env bash
# Prepares what the Android build needs before Maven compiles (called by pom.xml, phase initialize):
#  1. the Android libraries of android/libs-pom.xml, fetched once into .deps/: their classes merged into
#     .deps/android-libs.jar, their resources unpacked (rewritten for Debian's aapt v1);
#  2. R.java for the app and every library package, and the resource table Robolectric reads (aapt);
#  3. the sources to compile: src/main/java less the files named in android/left-out.txt;
#  4. the empty native library that DevicesApplication loads, and Robolectric's test_config.properties.
# With --libs it does step 1 only, for Maven needs .deps/android-libs.jar before it runs this (see android/build.sh).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
deps=$root/.deps
stamp=$( (cat "$root/android/libs-pom.xml"; echo merge-2) | sha1sum | cut -c1-40)

if [ "$(cat "$deps/stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$deps" && mkdir -p "$deps/aar" "$deps/res" "$deps/jars"
  mvn -q -B -f "$root/android/libs-pom.xml" dependency:copy-dependencies -DoutputDirectory="$deps/aar"
  : > "$deps/packages"
  for aar in "$deps"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    tmp=$deps/tmp/$name
    mkdir -p "$tmp" && (cd "$tmp" && jar xf "$aar")
    [ -f "$tmp/classes.jar" ] && cp "$tmp/classes.jar" "$deps/jars/$name.jar"
    for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && cp "$j" "$deps/jars/$name-$(basename "$j")"; done
    # the old support libraries lend SmartRefreshLayout their classes only; AndroidX brings the resources
    case "$name" in support-*|interpolator-28*|viewpager-28*|recyclerview-v7-*|coordinatorlayout-28*|design-28*) continue;; esac
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
      cp -r "$tmp/res" "$deps/res/$name"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> "$deps/packages"
    fi
  done
  # aapt v1 reads aapt2's resource forms only after three rewrites
  find "$deps/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
    -e 's#<attr name="android:([^"]*)" format="[^"]*"#<attr name="android:\1"#g' {} +
  find "$deps/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  python3 - "$deps/jars" "$deps/android-libs.jar" <<'PY'
import sys, zipfile, os
seen = set()
with zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as out:
    for name in sorted(os.listdir(sys.argv[1])):
        with zipfile.ZipFile(os.path.join(sys.argv[1], name)) as z:
            for e in z.infolist():
                meta = e.filename.startswith('META-INF/')
                if e.filename in seen or meta and not (e.filename.startswith('META-INF/services/') or e.filename.endswith('.kotlin_module')):
                    continue
                seen.add(e.filename)
                out.writestr(e, z.read(e.filename))
PY
  rm -rf "$deps/tmp"
  echo "$stamp" > "$deps/stamp"
fi

[ "${1:-}" = --libs ] && exit 0
out=${1:-$root/target}
mkdir -p "$out"
out=$(cd "$out" && pwd)

# 2. resources
gen=$out/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
args=()
for d in "$deps"/res/*; do args+=(-S "$d"); done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(sort -u "$deps/packages" | grep -v '^com.belbera.tejiebox$' | paste -sd:)" \
  -J "$gen" -F "$out/res.ap_"

# 3. sources
rm -rf "$out/src-included" && cp -r "$root/src/main/java" "$out/src-included"
{ grep -v '^\s*#' "$root/android/left-out.txt" || true; } | sed '/^\s*$/d; s#^src/main/java/##' | (cd "$out/src-included" && xargs -r rm -f)

# 4. native library and Robolectric's configuration
mkdir -p "$out/native" "$out/test-config/com/android/tools"
[ -f "$out/native/libmsaoaidsec.so" ] || { echo > "$out/native/empty.c"; gcc -shared -fPIC -o "$out/native/libmsaoaidsec.so" "$out/native/empty.c"; }
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/res.ap_
android_custom_package=com.belbera.tejiebox
PROPS
