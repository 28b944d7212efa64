#!/bin/bash
# usage (from the repository root): bash tools/javaview.sh . <scratch-dir>
# Whole-tree view: excludes only the .kt files that fail (repeating until Kotlin compiles), so javac runs on every
# Java file. Output: <scratch>/java.log (javac errors of the whole tree), <scratch>/ktexcl.txt (.kt files left out).
W=$1; S=$2; mkdir -p $S; cd $W
: > $S/ktexcl.txt; grep -F 'R$drawable' sources-excluded.txt >> $S/ktexcl.txt
for i in $(seq 1 15); do
  mvn -o -q -B compile -Dsources.excluded=$S/ktexcl.txt > $S/java.log 2>&1
  new=$(grep -oE 'target/src/[^ :]+\.kt' $S/java.log | sed 's|target/src/||' | sort -u | grep -vxF -f $S/ktexcl.txt)
  [ -z "$new" ] && break
  echo "$new" >> $S/ktexcl.txt
done
echo "kt left out: $(wc -l < $S/ktexcl.txt); javac error lines: $(grep -c '^\[ERROR\] /' $S/java.log)"
