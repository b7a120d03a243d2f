#!/usr/bin/env python3
"""Finds which sources under src/main/java compile, and rewrites build-excludes.txt to list the rest.

usage: python3 tools/converge.py [--resume]   (after one `mvn -q compile`, so that target/classes
holds the libraries' classes and target/generated-sources/aapt the R classes)
It runs kotlinc and javac directly, drops every file that has an error, and repeats until both pass.
Starts from all of src/main/java (with --resume: from what build-excludes.txt leaves in). Files named in build-excludes.txt under a '# keep out' comment stay out.
"""
import os, re, subprocess, sys, tempfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
# every source root: the app's and the stand-ins' (stubs/<part>/src/main/java); paths are kept relative to each
ROOTS = [SRC] + sorted(glob.glob(os.path.join(ROOT, 'stubs/*/src/main/java')))


def sources():
    out = {}
    for r in ROOTS:
        for p in glob.glob(r + '/**/*', recursive=True):
            if p.endswith(('.kt', '.java')):
                out.setdefault(os.path.relpath(p, r), p)
    return out
M2 = os.path.expanduser('~/.m2/repository')


def sh(cmd, **kw):
    return subprocess.run(cmd, cwd=ROOT, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, **kw)


def classpath():
    out = os.path.join(ROOT, 'target/converge-cp.txt')
    if not os.path.exists(out):
        sh(['mvn', '-q', '-B', '-f', os.path.join(ROOT, 'pom.xml'), 'dependency:build-classpath',
            '-Dmdep.outputFile=' + out, '-Dmdep.includeScope=compile'])
    return os.path.join(ROOT, 'target/classes') + ':' + open(out).read().strip()


def kotlinc_cp():
    out = os.path.join(ROOT, 'target/kotlinc-cp.txt')
    if not os.path.exists(out):
        d = tempfile.mkdtemp()
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId>'
            '<artifactId>t</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
            '<artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.0</version></dependency></dependencies></project>')
        sh(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:build-classpath', '-Dmdep.outputFile=' + out])
    return open(out).read().strip()


FULL = {}
KEEP_OUT = set()


def rel(path):
    path = os.path.normpath(path)
    for r in ROOTS:
        if path.startswith(r + '/'):
            return os.path.relpath(path, r)
    return None


def declared(path):
    """FQNs that a source file declares at top level (classes, and for Kotlin also functions/properties)."""
    t = open(path, errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = (m.group(1) + '.') if m else ''
    names = set(re.findall(r'^(?:[a-z]+\s+)*(?:class|interface|enum|object|@interface|record)\s+(\w+)', t, re.M))
    if path.endswith('.kt'):
        names |= set(re.findall(r'^(?:[a-z]+\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', t, re.M))
    return {pkg + n for n in names}


def imports(path):
    t = open(path, errors='replace').read()
    return set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)\s*;?\s*(?:as\s+\w+)?\s*$', t, re.M))


def close_over_imports(allsrc, out):
    """Drops every file that imports a name that only dropped files declare (an error in Java and Kotlin),
    or that names such a class of its own package."""
    decl = {f: declared(FULL[f]) for f in allsrc}
    imp = {f: imports(FULL[f]) for f in allsrc}
    text = {f: re.sub(r'^\s*(?:import|package)\s.*$', '', open(FULL[f], errors='replace').read(), flags=re.M) for f in allsrc}
    wild = {f: re.findall(r'^\s*import\s+([\w.]+)\.\*', open(FULL[f], errors='replace').read(), re.M) for f in allsrc}
    pkgs = {}
    for f in allsrc:
        m = re.search(r'^\s*package\s+([\w.]+)', open(FULL[f], errors='replace').read(), re.M)
        pkgs[f] = m.group(1) if m else ''
    while True:
        live = set()
        for f in allsrc:
            if f not in out:
                live |= decl[f]
        dead = set()
        for f in out - KEEP_OUT:  # a kept-out repeat may share a name with a live class: the compilers judge its users
            dead |= decl[f]
        dead -= live
        dead = {d for d in dead if not os.path.exists(os.path.join(ROOT, 'target/classes', d.replace('.', '/') + '.class'))}
        more = set()
        dead_by_pkg = {}
        for d in dead:
            pkg, _, name = d.rpartition('.')
            dead_by_pkg.setdefault(pkg, set()).add(name)
        for f in allsrc:
            if f in out:
                continue
            seen_pkgs = [pkgs[f]] + [i for i in wild[f]]
            if any(p in dead_by_pkg and re.search(r'\b(?:' + '|'.join(map(re.escape, dead_by_pkg[p])) + r')\b', text[f])
                   for p in seen_pkgs):
                more.add(f)
                continue
            if any((p + '.') in text[f] and re.search(r'\b' + re.escape(p) + r'\.(?:' + '|'.join(map(re.escape, dead_by_pkg[p])) + r')\b', text[f])
                   for p in dead_by_pkg):
                more.add(f)
                continue
            for i in imp[f]:
                parts = i.split('.')
                if any('.'.join(parts[:k]) in dead for k in range(2, len(parts) + 1)):
                    more.add(f)
                    break
        if not more:
            return out
        out |= more


def main():
    keep_out = set()
    lines = open(os.path.join(ROOT, 'build-excludes.txt')).read().splitlines()
    mark = False
    for l in lines:
        if l.startswith('# keep out'):
            mark = True
        elif l.startswith('#'):
            mark = False
        elif l.strip() and mark:
            keep_out.add(l.strip())
    KEEP_OUT.update(keep_out)
    FULL.update(sources())
    allsrc = sorted(FULL)
    out = set(keep_out)
    if '--resume' in sys.argv:
        out |= {l.strip() for l in open(os.path.join(ROOT, 'build-excludes.txt')) if l.strip() and not l.startswith('#')}
    cp = classpath()
    kcp = kotlinc_cp()
    compose = f'{M2}/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/2.2.0/kotlin-compose-compiler-plugin-embeddable-2.2.0.jar'
    rdir = os.path.join(ROOT, 'target/generated-sources/aapt')
    rfiles = glob.glob(rdir + '/**/*.java', recursive=True)
    kout = os.path.join(ROOT, 'target/converge/kotlin')
    jout = os.path.join(ROOT, 'target/converge/java')
    rnd = 0
    skip_kotlin = False
    while True:
        rnd += 1
        write(lines, keep_out, out)
        FULL.clear(); FULL.update(sources())
        allsrc = sorted(FULL)
        out &= set(allsrc)
        inc = [f for f in allsrc if f not in out]
        kts = [FULL[f] for f in inc if f.endswith('.kt')]
        javas = [FULL[f] for f in inc if f.endswith('.java')]
        args = os.path.join(ROOT, 'target/converge/kargs')
        if skip_kotlin:
            skip_kotlin = False
            bad = set()
        else:
          sh(['rm', '-rf', kout]); os.makedirs(kout)
          open(args, 'w').write('\n'.join(['-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                                           '-Xplugin=' + compose, '-Xplugin=' + compose.replace('compose-compiler', 'serialization-compiler'),
                                           '-Xplugin=' + compose.replace('kotlin-compose-compiler-plugin-embeddable', 'kotlin-parcelize-compiler'), '-classpath', cp, '-d', kout] + kts + javas + rfiles))
          r = sh(['java', '-Xmx8g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args])
          bad = set()
          for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error)?', r.stdout, re.M):
              bad.add(rel(os.path.join(ROOT, m.group(1))))
          bad.discard(None)
          kerr = r.returncode != 0
          if kerr and not bad:
              print(r.stdout[-3000:]); sys.exit('kotlinc failed without file errors')
          if bad:
              out |= bad
              n = len(out)
              close_over_imports(allsrc, out)
              print(f'round {rnd}: kotlinc drops {len(bad)} (+{len(out) - n} that import them)', flush=True)
              continue
        sh(['rm', '-rf', jout]); os.makedirs(jout)
        open(args, 'w').write('\n'.join(['-d', jout, '-cp', cp + ':' + kout, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                                         '-Xmaxerrs', '100000', '-implicit:none'] + javas + rfiles))
        out_before_java = set(out)
        r = sh(['javac', '@' + args])
        bad = set()
        for m in re.finditer(r'^(\S+?\.java):\d+: error', r.stdout, re.M):
            r_ = rel(m.group(1))
            if r_:
                bad.add(r_)
        if r.returncode != 0 and not bad:
            print(r.stdout[-3000:]); sys.exit('javac failed without file errors')
        if not bad:
            break
        out |= bad
        n = len(out)
        close_over_imports(allsrc, out)
        print(f'round {rnd}: javac drops {len(bad)} (+{len(out) - n} that import them)', flush=True)
        names = {os.path.basename(f).split('.')[0] for f in out - out_before_java}
        kt_text = ''.join(open(FULL[f], errors='replace').read() for f in allsrc if f.endswith('.kt') and f not in out)
        skip_kotlin = all(f.endswith('.java') for f in out - out_before_java) and not any(re.search(r'\b' + re.escape(n) + r'\b', kt_text) for n in names)
    write(lines, keep_out, out)
    print(f'{len(allsrc) - len(out)} of {len(allsrc)} files compile; {len(out)} left out')


def write(lines, keep_out, out):
    head = ['# Sources under src/main/java left out of the build (paths relative to src/main/java).',
            '# Written by tools/converge.py: each file here does not compile yet.']
    ko = [l for l in lines if l.strip() in keep_out or l.startswith('# keep out')]
    rest = sorted(out - keep_out)
    sep = ['# not compiling yet:'] if ko else []
    open(os.path.join(ROOT, 'build-excludes.txt'), 'w').write('\n'.join(head + ko + sep + rest) + '\n')


main()
