#!/usr/bin/env bash
# Copies src/main/java into the build's source root, less the files that scripts/excluded-sources.txt
# names (paths under src/main/java, one a line, '#' starts a comment): kotlin-maven-plugin has no excludes.
# Usage: copy-sources.sh <basedir> <dest dir>
set -euo pipefail
BASEDIR=$1
DEST=$2
rm -rf "$DEST"
mkdir -p "$DEST"
cp -r "$BASEDIR/src/main/java/." "$DEST/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASEDIR/scripts/excluded-sources.txt" | while read -r f; do
    [ -n "$f" ] && rm -f "$DEST/$f"
done
exit 0
