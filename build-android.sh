#!/usr/bin/env bash
# build-android.sh BASEDIR BUILDDIR
#
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs into BUILDDIR/aar/main (compile+runtime scope) and BUILDDIR/aar/test (test-only scope).
#  0. stages src/main/java less the files named in sources-not-compiled.txt into BUILDDIR/src-main
#  1. explodes every AAR into BUILDDIR/aar-x/<kind>/<groupId.artifactId-version>/
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into BUILDDIR/classes (main AARs) or
#     BUILDDIR/test-classes (test AARs, e.g. androidx.test:monitor): kotlinc, javac and surefire
#     already have those directories on their class paths
#  3. rewrites the few aapt2-only constructs in the exploded AAR resources that Debian's aapt (v1) rejects
#  4. runs aapt over src/main/res + every AAR's res/ ->
#       BUILDDIR/generated-sources/r/**/R.java  (app package + every AAR package that has resources)
#       BUILDDIR/resources.ap_                  (compiled resources + manifest, loaded by Robolectric)
#       BUILDDIR/R.txt
# Skips all of it when nothing changed since the last run (BUILDDIR/android.stamp).
#
# Needs: bash, unzip, sed, find, and Debian's `aapt` + `android-framework-res` packages.
# Env:   FRAMEWORK_RES    framework package given to aapt as -I (default: Debian's Android 10 framework-res.apk)
#        MAX_RES_VERSION  API level of FRAMEWORK_RES (default 29); AAR resource dirs -vNN above it are skipped
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_RES_VERSION=${MAX_RES_VERSION:-29}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
RES="$BASE/src/main/res"
GEN="$T/generated-sources/r"
STAMP="$T/android.stamp"

# ---- 0: src/main/java less the files listed in sources-not-compiled.txt -> BUILDDIR/src-main ------------
# (the list of first-commit sources that do not compile yet; it only shrinks)
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
(cd "$BASE/src/main/java" && find . -type f | sed 's|^\./||' | { grep -vxF -f "$BASE/sources-not-compiled.txt" || true; } \
  | tar -cf - -T -) | tar -C "$T/src-main" -xf -

command -v "$AAPT" >/dev/null || { echo "build-android.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "build-android.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# ---- up to date? (inputs: AARs, app res, manifest, this script, settings) ------------------------------
SETTINGS="$FRAMEWORK_RES|$MAX_RES_VERSION"
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$SETTINGS" ] && [ -f "$T/resources.ap_" ] && [ -d "$GEN" ] \
   && [ -f "$T/classes/.aar-classes" ] && [ -f "$T/test-classes/.aar-classes" ] \
   && [ -z "$(find "$T/aar" "$RES" "$MANIFEST" "$0" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
rm -f "$STAMP"

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# ---- 1+2: explode AARs, put their classes on the class paths --------------------------------------------
explode() { # kind classes-dir
  local kind=$1 out=$2 aar d j
  rm -rf "$T/aar-x/$kind"
  mkdir -p "$T/aar-x/$kind" "$out"
  for aar in "$T/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar-x/$kind/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
  done
  touch "$out/.aar-classes"
}
explode main "$T/classes"
explode test "$T/test-classes"

# ---- 3: make AAR resources digestible for aapt v1 ------------------------------------------------------
#  <id name="x"/>                                     -> <item type="id" name="x"/>        ("Found tag id where item is expected")
#  <attr format="f" name="android:x"/> in styleables  -> <attr name="android:x"/>          ("Attribute "android:x" has already been defined")
#  <dimen name="x">30%</dimen>                        -> <item name="x" type="dimen">30%</item>  ("Fraction types not allowed")
#  <macro name="m">v</macro> + "@macro/m" (material)  -> v inlined, macro removed           ("Found tag macro where item is expected")
#  "@id/x" in layouts etc. before "@+id/x"            -> "@+id/x"                          ("No resource found that matches the given name")
#  <attr name="android:lStar"/> (API 31) when MAX_RES_VERSION < 31 -> removed, R field re-added below
#                                                      ("In <declare-styleable> ColorStateListItem, unable to find attribute android:lStar")
sanitize_res() {
  local root=$1
  cat "$root"/*/res/values*/*.xml 2>/dev/null \
    | sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([<"]\\)#\2\\1#g|p' > "$T/macros.sed"
  find "$root" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|(<attr )format="[^"]*" (name="android:[^"]*")|\1\2|g' \
    -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' \
    -e 's|<dimen name="([^"]*)">([0-9.]+%p?)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
    -e '/<macro name=/d'
  find "$root" -path '*/res/*' -name '*.xml' -not -path '*/res/values*' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'
  if [ "$MAX_RES_VERSION" -lt 31 ]; then
    find "$root" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e '/<attr name="android:lStar"[[:space:]]*\/>/d'
  fi
  if [ -s "$T/macros.sed" ]; then
    grep -rlZ '@macro/' "$root" --include='*.xml' | xargs -0 -r sed -i -f "$T/macros.sed"
  fi
}
sanitize_res "$T/aar-x/main"

# ---- 4: aapt ------------------------------------------------------------------------------------------
RES_ARGS=(-S "$RES")          # first -S wins: app resources override library resources
PKGS=(com.valrevo.mvvm.base com.valrevo.amap com.talbeto.sidebar)  # R packages the app's own code names besides its own
for d in "$T"/aar-x/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  # an AAR with an empty R.txt has no resources, and its code uses no R class
  if [ -s "$d/R.txt" ]; then
    p=$(manifest_package "$d/AndroidManifest.xml")
    if [ -n "$p" ]; then PKGS+=("$p"); fi
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors --max-res-version "$MAX_RES_VERSION"
     -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}"
     -J "$GEN" --extra-packages "$EXTRA" --output-text-symbols "$T" -F "$T/resources.ap_")
printf '%q ' "${CMD[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
if ! "${CMD[@]}" > "$T/aapt.log" 2>&1; then
  echo "build-android.sh: aapt failed (command in $T/aapt-command.txt):" >&2
  grep -v '^max res .*skipping' "$T/aapt.log" >&2 || true
  exit 1
fi

if [ "$MAX_RES_VERSION" -lt 31 ]; then
  # core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar (else NoSuchFieldError):
  # alias it to the app-namespace lStar index (core reads android:lStar first, then app:lStar)
  grep -rlZ 'ColorStateListItem_lStar' "$GEN" | xargs -0 -r sed -i -E \
    's/^([[:space:]]*public static (final )?int ColorStateListItem_)lStar([[:space:]]*=[[:space:]]*[0-9]+;)/&\n\1android_lStar\3/'
fi

echo "$SETTINGS" > "$STAMP"
