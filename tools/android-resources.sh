#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Does what the Android
# Gradle plugin would do for a Robolectric unit test, with Debian's aapt (v1):
#   1. unpack every AAR dependency (lists written by dependency:build-classpath)
#   2. put each AAR's classes.jar and libs/*.jar on the class path by extracting
#      them into target/classes (main AARs) or target/test-classes (test-only AARs)
#   3. rewrite the aapt2-only resource forms that aapt v1 rejects
#   4. aapt package: app res + assets + every AAR's res -> R.java for the app package and
#      for every AAR package (same ids), and the binary resource APK
#   5. write com/android/tools/test_config.properties for Robolectric
#
# usage: android-resources.sh BASEDIR BUILD_DIR APP_PACKAGE
set -euo pipefail

BASEDIR=$1
OUT=$2
APP_PACKAGE=$3
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
R_DIR=$OUT/generated-sources/r
RES_APK=$OUT/resources.ap_
AAR_DIR=$OUT/aar

# --- 0. tools (Debian packages); installed here so that a plain `mvn test` works on a new machine
missing=()
command -v aapt >/dev/null 2>&1 || missing+=(aapt)
[ -f "$FRAMEWORK_RES" ] || missing+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-resources] installing ${missing[*]} with apt-get"
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
  else
    echo "[android-resources] missing: ${missing[*]}; run: sudo apt-get install ${missing[*]}" >&2
    exit 1
  fi
fi

# --- 1+2+3. unpack AARs, extract their classes, fix resources
res_args=()
packages=()
unpack() { # $1 = file listing AAR paths (':'-separated, Maven order), $2 = class output dir
  local list=$1 dest=$2 aar dir jar
  [ -s "$list" ] || return 0
  # the list has no trailing newline, so `read` would return 1: split it with tr
  for aar in $(tr ':' ' ' < "$list"); do
    [ -n "$aar" ] || continue
    dir=$AAR_DIR/$(basename "$aar" .aar)
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        # aapt2 accepts <id name="x"/>; aapt v1 only knows <item type="id" name="x"/>;
        # aapt v1 refuses a format on an android: attr inside declare-styleable
        find "$dir/res" -path '*/values*' -name '*.xml' -print0 |
          xargs -0 -r sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g'
        # aapt v1 does not allow a layout to name an @id that only a later file creates with @+id
        ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res" | sed 's#@+id/##' | sort -u || true)
        if [ -n "$ids" ]; then
          mkdir -p "$dir/res/values"
          { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
            for id in $ids; do echo "  <item type=\"id\" name=\"$id\"/>"; done
            echo '</resources>'; } > "$dir/res/values/predeclared_ids.xml"
        fi
      fi
      touch "$dir/.unpacked"
    fi
    mkdir -p "$dest"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then
        # keep META-INF/*.kotlin_module (Kotlin needs it for top-level/extension functions);
        # unzip exit code 11 = the -x pattern matched nothing, which is fine
        unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]
      fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
    fi
    # an R class only for libraries that have R fields (empty R.txt = no resources, no R class needed)
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
    fi
  done
}
unpack "$OUT/aar-main.txt" "$OUT/classes"
unpack "$OUT/aar-test.txt" "$OUT/test-classes"

# --- 4. resources: the app's res first (first -S wins), then the libraries as overlays
[ -f "$MANIFEST" ] || { echo "[android-resources] no $MANIFEST" >&2; exit 1; }
app_res_args=()
[ -d "$APP_RES" ] && app_res_args=(-S "$APP_RES")
[ -d "$APP_ASSETS" ] && app_res_args+=(-A "$APP_ASSETS")
extra_args=()
[ ${#packages[@]} -gt 0 ] && extra_args=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
rm -rf "$R_DIR" && mkdir -p "$R_DIR"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${app_res_args[@]}" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$R_DIR" \
  --custom-package "$APP_PACKAGE" \
  "${extra_args[@]}" \
  -F "$RES_APK"

# --- 5. Robolectric's build-system API (read from the test class path)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_APK
android_custom_package=$APP_PACKAGE
EOT
echo "[android-resources] $(( ${#res_args[@]} / 2 )) AAR res dirs, R classes for ${#packages[@]} AAR packages -> $RES_APK"
