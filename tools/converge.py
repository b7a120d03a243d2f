#!/usr/bin/env python3
"""Finds which sources under src/main/java compile, and rewrites build-excludes.txt to list the rest.

usage: python3 tools/converge.py [--keep-comments]   (after one `mvn -q compile`, so that target/classes
holds the libraries' classes and target/generated-sources/aapt the R classes)
It runs kotlinc and javac directly, drops every file that has an error, and repeats until both pass.
Starts from all of src/main/java. Files named in build-excludes.txt under a '# keep out' comment stay out.
"""
import os, re, subprocess, sys, tempfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
M2 = os.path.expanduser('~/.m2/repository')


def sh(cmd, **kw):
    return subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, **kw)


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
    allsrc = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + '/**/*', recursive=True)
                    if p.endswith(('.kt', '.java')))
    out = set(keep_out)
    cp = classpath()
    kcp = kotlinc_cp()
    compose = f'{M2}/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/2.2.0/kotlin-compose-compiler-plugin-embeddable-2.2.0.jar'
    rdir = os.path.join(ROOT, 'target/generated-sources/aapt')
    rfiles = glob.glob(rdir + '/**/*.java', recursive=True)
    kout = os.path.join(ROOT, 'target/converge/kotlin')
    jout = os.path.join(ROOT, 'target/converge/java')
    rnd = 0
    while True:
        rnd += 1
        allsrc = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + '/**/*', recursive=True)
                        if p.endswith(('.kt', '.java')))
        out &= set(allsrc)
        inc = [f for f in allsrc if f not in out]
        kts = [os.path.join(SRC, f) for f in inc if f.endswith('.kt')]
        javas = [os.path.join(SRC, f) for f in inc if f.endswith('.java')]
        sh(['rm', '-rf', kout, jout]); os.makedirs(kout); os.makedirs(jout)
        args = os.path.join(ROOT, 'target/converge/kargs')
        open(args, 'w').write('\n'.join(['-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                                         '-Xplugin=' + compose, '-classpath', cp, '-d', kout] + kts + javas + rfiles))
        r = sh(['java', '-Xmx8g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args])
        bad = set()
        for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error)?', r.stdout, re.M):
            bad.add(os.path.relpath(os.path.join(ROOT, m.group(1)), SRC))
        kerr = r.returncode != 0
        if kerr and not bad:
            print(r.stdout[-3000:]); sys.exit('kotlinc failed without file errors')
        if bad:
            print(f'round {rnd}: kotlinc drops {len(bad)}', flush=True)
            out |= bad
            continue
        open(args, 'w').write('\n'.join(['-d', jout, '-cp', cp + ':' + kout, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                                         '-Xmaxerrs', '100000', '-implicit:none'] + javas + rfiles))
        r = sh(['javac', '@' + args])
        bad = set()
        for m in re.finditer(r'^(\S+?\.java):\d+: error', r.stdout, re.M):
            p = m.group(1)
            if p.startswith(SRC):
                bad.add(os.path.relpath(p, SRC))
        if r.returncode != 0 and not bad:
            print(r.stdout[-3000:]); sys.exit('javac failed without file errors')
        if not bad:
            break
        print(f'round {rnd}: javac drops {len(bad)}', flush=True)
        out |= bad
    head = ['# Sources under src/main/java left out of the build (paths relative to src/main/java).',
            '# Written by tools/converge.py: each file here does not compile yet.']
    ko = [l for l in lines if l.strip() in keep_out or l.startswith('# keep out')]
    rest = sorted(out - keep_out)
    open(os.path.join(ROOT, 'build-excludes.txt'), 'w').write('\n'.join(head + ko + rest) + '\n')
    print(f'{len(allsrc) - len(out)} of {len(allsrc)} files compile; {len(out)} left out')


main()
