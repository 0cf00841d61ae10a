#!/usr/bin/env bash
# Assembles the sources that are compiled (generate-sources): src/main/java and every stand-in folder of stubs/
# (stubs/backend is a test source), less the files that tools/excluded-sources.txt lists (paths under src/main/java).
set -euo pipefail
BASE=$1; T=$2
rm -rf "$T/src"; mkdir -p "$T/src"
cp -r "$BASE/src/main/java/." "$T/src/"
for d in "$BASE"/stubs/*/; do [ "$(basename "$d")" = backend ] || cp -r "$d." "$T/src/"; done
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/tools/excluded-sources.txt" | while read -r f; do
  [ -z "$f" ] || rm -f "$T/src/$f"
done
echo "sources: $(find "$T/src" -name '*.kt' -o -name '*.java' | wc -l) files"
