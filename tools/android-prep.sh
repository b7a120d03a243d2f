#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), from the project root, after
# maven-dependency-plugin copied every AAR to target/aar/{main,test}/*.aar.
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test-only AARs)
#  2. src/main/java and stubs/*/src/main/java minus build-excludes.txt -> target/src-main (what kotlinc and javac compile)
#  3. aapt (Debian package aapt, API 29 framework from Debian package android-framework-res):
#     app res + all AAR res -> target/aapt/app.ap_ and R.java for the app package, every AAR
#     package and the packages in r-packages.txt -> target/generated-sources/aapt
set -euo pipefail
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-$(dpkg -L android-framework-res | grep '/framework-res.apk$' | head -1)}

# 0. unpack the AARs (plexus-archiver has no 'aar' unarchiver, so unpack-dependencies can't)
for kind in main test; do
  for a in $T/aar/$kind/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    [ -d "$d" ] && [ "$d" -nt "$a" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  done
done

# 1. classes
mkdir -p $T/classes $T/test-classes
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  for d in $T/aar/$kind/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d $dest || [ $? -eq 1 ]; }
    done
  done
  rm -f $dest/META-INF/MANIFEST.MF $dest/module-info.class
done

# 2. sources minus the exclude list (GNU tar patterns, one a line, relative to src/main/java)
rm -rf $T/src-main && mkdir -p $T/src-main
grep -v '^\s*\(#\|$\)' build-excludes.txt > $T/build-excludes.lst || true
tar -C src/main/java --exclude-from=$T/build-excludes.lst -cf - . | tar -C $T/src-main -xf -
# the stand-ins' sources (stubs/<part>/src/main/java) are compiled with the app's
for s in stubs/*/src/main/java; do
  [ -d "$s" ] && tar -C "$s" --exclude-from=$T/build-excludes.lst -cf - . | tar -C $T/src-main -xf -
done

# 3. resources
rm -rf $T/aapt $T/generated-sources/aapt
mkdir -p $T/aapt/lib-res $T/aapt/assets $T/generated-sources/aapt
resargs=() pkgs=()
while read -r p; do pkgs+=("$p"); done < <(grep -v '^\s*\(#\|$\)' r-packages.txt)
for d in $T/aar/main/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/aapt/assets/
  [ -d "$d/res" ] || continue
  cp -r "$d/res" $T/aapt/lib-res/$name
  resargs+=(-S $T/aapt/lib-res/$name)
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/aapt/assets/
# aapt 10 links against the API 29 framework: drop what needs newer platform resources
LIBRES=$T/aapt/lib-res
if [ "${RESFIX:-1}" = 1 ]; then
  find $LIBRES -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  aapt dump resources "$FRAMEWORK" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > $T/aapt/framework-attrs.txt
  java tools/ResFix.java $LIBRES $T/aapt/framework-attrs.txt
  resargs+=(-S $LIBRES/_ids)
fi
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "air.com.ace2three.mobile.cash" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -A $T/aapt/assets -I "$FRAMEWORK" \
  -J $T/generated-sources/aapt --extra-packages "$extra" \
  -F $T/aapt/app.ap_
