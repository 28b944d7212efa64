#!/usr/bin/env python3
"""Recomputes sources-excluded.txt (not run by the build; run it after a change, from the repository root):
   python3 tools/exclusions.py
Keeps the comment lines at the top of the list and the one line after them (R$drawable.java, excluded on purpose),
compiles, adds every file the compilers report an error in, and repeats until the build compiles. Kotlin errors come
first; javac runs only once Kotlin compiles, so it takes several rounds."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'sources-excluded.txt')
head = []
for line in open(LIST):
    head.append(line)
    if not line.startswith('#'):
        break
open(LIST, 'w').writelines(head)
for rnd in range(100):
    # classes left by an earlier round would stand in for files that are now excluded
    subprocess.run(['rm', '-rf', os.path.join(ROOT, 'app/target/classes')])
    out = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True).stdout
    files = {m.group(1) for m in re.finditer(r'app/target/src/([^\s:\[]+\.(?:kt|java))', out)
             if os.path.exists(os.path.join(ROOT, 'src/main/java', m.group(1)))}
    if not files:
        if 'BUILD FAILURE' in out or '[ERROR]' in out:
            sys.exit(out[-3000:])
        print('round', rnd, 'compiles')
        break
    with open(LIST, 'a') as f:
        f.writelines(p + '\n' for p in sorted(files))
    print('round', rnd, 'excluded', len(files), flush=True)
