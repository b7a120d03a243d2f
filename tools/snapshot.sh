#!/usr/bin/env bash
# Saves what tools/converge.py compiled last (and the R classes) as target/snapshot for tools/check.py.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/snapshot.new && mkdir -p target/snapshot.new/r
cp -r target/converge/kotlin target/snapshot.new/kotlin
cp -r target/converge/java target/snapshot.new/java
find target/generated-sources/aapt -name '*.java' > target/snapshot.new/rfiles
javac -J-Xmx6g -nowarn -d target/snapshot.new/r @target/snapshot.new/rfiles
rm -rf target/snapshot && mv target/snapshot.new target/snapshot && touch target/snapshot/READY
