#!/usr/bin/env python3
"""Compiles some sources against the last snapshot of the build, to see whether they compile now.

usage: python3 tools/check.py PATH...   (files or folders under src/main/java; .kt and .java)
Needs target/snapshot (made by tools/converge.py --snapshot, or by `mvn compile` + this script's --snapshot).
Classes of the files given are compiled from source; everything else comes from the snapshot
(the files that compiled last time), the libraries and the R classes. Java files that the given
files use and that are not in the snapshot are found through -sourcepath (javac) or must be given.
Prints the compiler's errors; exit 0 when all given files compile.
With --keep-going (first argument), javac runs even when kotlinc fails (for a group of files that only
compile together: Java errors that name a Kotlin class of the group are then expected).
With --list FILE, the paths are read from FILE (one per line, relative to src/main/java; '#' lines skipped).
"""
import os, re, subprocess, sys, glob, fcntl, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
SNAP = os.path.join(ROOT, 'target/snapshot')
M2 = os.path.expanduser('~/.m2/repository')


def slot(n=3):
    """At most n compiles at once on this machine (each takes 2-3 GB)."""
    os.makedirs(os.path.join(ROOT, 'target'), exist_ok=True)
    while True:
        for i in range(n):
            f = open(os.path.join(ROOT, 'target/check-slot-%d' % i), 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def main():
    lock = slot()
    files = []
    args = sys.argv[1:]
    keep = args[:1] == ['--keep-going']
    args = args[1:] if keep else args
    if args[:1] == ['--list']:
        roots = [SRC] + sorted(glob.glob(os.path.join(ROOT, 'stubs/*/src/main/java')))
        args = [os.path.join(r, l.strip()) for l in open(args[1]) if l.strip() and not l.startswith('#')
                for r in roots if os.path.exists(os.path.join(r, l.strip()))] + args[2:]
    for p in args:
        p = os.path.abspath(p)
        if os.path.isdir(p):
            files += [f for f in glob.glob(p + '/**/*', recursive=True) if f.endswith(('.kt', '.java'))]
        elif p.endswith(('.kt', '.java')):
            files.append(p)
    kts = [f for f in files if f.endswith('.kt')]
    javas = [f for f in files if f.endswith('.java')]
    cp = ':'.join([os.path.join(SNAP, 'r'), os.path.join(SNAP, 'kotlin'), os.path.join(SNAP, 'java'),
                   os.path.join(ROOT, 'target/classes'), open(os.path.join(ROOT, 'target/converge-cp.txt')).read().strip()])
    tmp = os.path.join(ROOT, 'target/check-%d' % os.getpid())
    os.makedirs(tmp + '/k'); os.makedirs(tmp + '/j')
    ok = True
    try:
        if kts:
            compose = f'{M2}/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/2.2.0/kotlin-compose-compiler-plugin-embeddable-2.2.0.jar'
            a = tmp + '/kargs'
            open(a, 'w').write('\n'.join(['-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn', '-Xplugin=' + compose, '-Xplugin=' + compose.replace('compose-compiler', 'serialization-compiler'),
                                           '-Xplugin=' + compose.replace('kotlin-compose-compiler-plugin-embeddable', 'kotlin-parcelize-compiler'),
                                          '-Xfriend-paths=' + os.path.join(SNAP, 'kotlin'), '-classpath', cp, '-d', tmp + '/k'] + kts + javas))
            r = subprocess.run(['java', '-Xmx2500m', '-cp', open(os.path.join(ROOT, 'target/kotlinc-cp.txt')).read().strip(),
                                'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + a], stdout=subprocess.PIPE,
                               stderr=subprocess.STDOUT, text=True)
            errs = [l for l in r.stdout.splitlines() if l.startswith('e: ') or ': error: ' in l]
            print('\n'.join(errs))
            if r.returncode != 0:
                ok = False
                if not errs: print(r.stdout[:5000] + "\n...\n" + r.stdout[-3000:])
        if javas and (ok or keep):
            a = tmp + '/jargs'
            open(a, 'w').write('\n'.join(['-d', tmp + '/j', '-cp', tmp + '/k:' + cp, '-sourcepath', ':'.join([SRC] + sorted(glob.glob(os.path.join(ROOT, 'stubs/*/src/main/java')))), '-implicit:none',
                                          '-proc:none', '-nowarn', '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '-Xmaxerrs', '100000'] + javas))
            r = subprocess.run(['javac', '-J-Xmx2g', '@' + a], stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
            print(r.stdout)
            ok = ok and r.returncode == 0
    finally:
        subprocess.run(['rm', '-rf', tmp])
    print('check: OK' if ok else 'check: errors')
    sys.exit(0 if ok else 1)


main()
