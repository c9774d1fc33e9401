#!/usr/bin/env python3
"""Prints how many of the first commit's source files are in the build (src/main/java less left-out.txt)."""
import os, subprocess

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
left = {l.strip() for l in open("left-out.txt") if l.strip() and not l.startswith("#")}
try:
    first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True,
                           check=True).stdout.split()[-1]
    names = subprocess.run(["git", "ls-tree", "-r", "--name-only", first, "src/main/java"], capture_output=True,
                           text=True, check=True).stdout.split("\n")
except (subprocess.CalledProcessError, IndexError):
    names = [os.path.join(r, f) for r, _, fs in os.walk("src/main/java") for f in fs]
names = [n for n in names if n.endswith((".kt", ".java"))]
inside = 0
for n in names:
    rel = os.path.relpath(n, "src/main/java")
    head, tail = os.path.split(rel)
    if os.path.exists(n) and (rel not in left or tail.count(".") < 2):
        inside += rel not in left
    else:  # an A.2-style piece, merged into A or kept as a left-out copy of it, counts where A is in the build
        whole = os.path.join(head, tail.split(".")[0] + os.path.splitext(tail)[1])
        inside += os.path.exists(os.path.join("src/main/java", whole)) and whole not in left
print("In the build: %d of the first commit's %d source files" % (inside, len(names)))
