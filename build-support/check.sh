#!/usr/bin/env bash
# Team helper: builds a copy of the work tree (one build at a time per copy) and prints the errors.
# Usage: [CHECK_DIR=/tmp/check-NAME] bash build-support/check.sh [goal [maven args...]]
#   e.g. CHECK_DIR=/tmp/check-ui1 bash build-support/check.sh test -Dtest=DeviceJobsTest
# Full log: $CHECK_DIR/build.log
set -u
src=$(cd "$(dirname "$0")/.." && pwd)
dir=${CHECK_DIR:-/tmp/check-build}
work=$dir/tree
goal=${1:-compile}
shift || true
mkdir -p "$work"
exec 9>"$dir/lock"
flock 9
( cd "$src" && tar --exclude=./target --exclude=./.git -cf - . ) | ( rm -rf "$work/src" "$work/stubs" && cd "$work" && tar -xf - )
cd "$work"
mvn -B -o "$goal" "$@" > "$dir/build.log" 2>&1
rc=$?
grep -E "^e: |: error:|error: |\[ERROR\] /|ERROR: |Exception in thread|^Caused by|Tests run:|FAIL|expected" "$dir/build.log" | sed "s|file://$work/||;s|$work/||" | awk '!seen[$0]++' | head -300
echo "check: mvn $goal exit $rc (full log $dir/build.log)"
