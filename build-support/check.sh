#!/usr/bin/env bash
# Team helper: compiles a copy of the work tree (one build at a time) and prints the compiler errors.
# Usage: bash build-support/check.sh [compile|test-compile]   (full log: /tmp/check-build.log)
set -u
src=$(cd "$(dirname "$0")/.." && pwd)
work=/tmp/check-build/tree
goal=${1:-compile}
mkdir -p "$work"
exec 9>/tmp/check-build/lock
flock 9
( cd "$src" && tar --exclude=./target --exclude=./.git -cf - . ) | ( rm -rf "$work/src" "$work/stubs" && cd "$work" && tar -xf - )
cd "$work"
mvn -B -o "$goal" > /tmp/check-build.log 2>&1
rc=$?
grep -E "^e: |: error:|error: |\[ERROR\] /|ERROR: |Exception in thread|^Caused by" /tmp/check-build.log | sed "s|file://$work/||;s|$work/||" | sort -u | head -400
echo "check: mvn $goal exit $rc ($(grep -cE '^e: ' /tmp/check-build.log) kotlin errors; full log /tmp/check-build.log)"
