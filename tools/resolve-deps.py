#!/usr/bin/env python3
"""Flatten an Android (AAR+JAR) dependency closure for plain Maven.

Maven cannot resolve AndroidX graphs itself: Gradle-written poms name AAR-only
artifacts without <type>aar</type>, pin versions as [x,x] ranges, and KMP root
artifacts only redirect to their -android/-jvm variant.  This script walks the
poms like Gradle does (highest version wins) and writes one <dependency> per
artifact, with the right <type> and an exclusion of everything transitive, between
the markers  <!-- BEGIN resolved -->  and  <!-- END resolved -->  of pom.xml.

usage: python3 tools/resolve-deps.py deps.txt pom.xml
deps.txt: one  group:artifact:version  per line ('#' comments); a line
'!group:artifact' drops that artifact (and what only it brings).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP = {'org.jetbrains.kotlin:kotlin-stdlib-common', 'org.jetbrains.kotlin:kotlin-test-common',
        'org.jetbrains.kotlin:kotlin-test-annotations-common'}

def vkey(v):
    out = []
    for t in re.split(r'[.\-]', v):
        if t.isdigit(): out.append((2, int(t), ''))
        else:
            q = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'milestone': -2, 'm': -2, 'rc': -1, 'cr': -1,
                 'snapshot': -5, '': 0, 'ga': 0, 'final': 0, 'release': 0}
            m = re.match(r'([a-zA-Z]*)(\d*)', t)
            w = m.group(1).lower()
            out.append((1 if w in q else 0, q.get(w, 0), w + m.group(2).zfill(6)))
    while out and out[-1] == (2, 0, ''): out.pop()
    return out

def norm_version(v):
    v = v.strip()
    if v[:1] in '[(':
        lo = v[1:].split(',')[0].strip(']) ')
        return lo
    return v

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(coords, rng=False):
    """Download poms (g,a,v) through Maven, in one run."""
    coords = [c for c in coords if rng or not os.path.exists(pom_path(*c))]
    if not coords: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{"[%s,)" % v if rng else v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in coords)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                f'<dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0 and len(coords) > 1:
        for c in coords: fetch([c], rng)
    elif r.returncode != 0:
        print('cannot fetch %s:%s:%s' % coords[0], file=sys.stderr)

def substitute(g, a, v):
    """The registry lacks g:a:v: the lowest version above it that it has (from Maven's metadata)."""
    import glob
    fetch([(g, a, v)], rng=True)
    vs = set()
    for mf in glob.glob(os.path.join(M2, *g.split('.'), a, 'maven-metadata-*.xml')):
        vs |= set(re.findall(r'<version>([^<]+)</version>', open(mf).read()))
    ok = sorted((x for x in vs if vkey(x) > vkey(v) and not re.search(r'(?i)alpha|beta|rc|snapshot|dev', x)), key=vkey)
    if ok:
        print(f'note: {g}:{a}:{v} not in the registry, using {ok[0]}', file=sys.stderr)
        return ok[0]
    return None

_poms = {}
def load(g, a, v):
    k = (g, a, v)
    if k in _poms: return _poms[k]
    p = pom_path(g, a, v)
    if not os.path.exists(p): fetch([k])
    if not os.path.exists(p):
        _poms[k] = None; return None
    root = ET.parse(p).getroot()
    def t(e, name):
        x = e.find(NS + name); return x.text.strip() if x is not None and x.text else None
    props = {'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v}
    dm = {}
    deps = []
    par = root.find(NS + 'parent')
    if par is not None:
        pp = load(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pp:
            props.update(pp['props']); dm.update(pp['dm']); deps += pp['deps']
            props['project.parent.version'] = t(par, 'version')
    pr = root.find(NS + 'properties')
    if pr is not None:
        for e in pr: props[e.tag.replace(NS, '')] = (e.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s and '${' in s: s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    own = {}
    for d in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        if t(d, 'scope') == 'import': continue
        own[(sub(t(d, 'groupId')), sub(t(d, 'artifactId')))] = sub(t(d, 'version'))
    dm.update(own)
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        deps.append(dict(g=sub(t(d, 'groupId')), a=sub(t(d, 'artifactId')), v=sub(t(d, 'version')),
                         scope=t(d, 'scope') or 'compile', optional=t(d, 'optional') == 'true'))
    for d in deps:
        if not d['v']: d['v'] = dm.get((d['g'], d['a']))
    info = dict(packaging=t(root, 'packaging') or 'jar', props=props, dm=dm, own=own, deps=deps)
    _poms[k] = info
    return info

def main():
    depsfile, pomfile = sys.argv[1], sys.argv[2]
    roots, drop = [], set()
    for line in open(depsfile):
        line = line.split('#')[0].strip()
        if not line: continue
        if line.startswith('!'): drop.add(line[1:]); continue
        g, a, v = line.split(':')[:3]; roots.append((g, a, v))
    best = {}
    for g, a, v in roots: best[(g, a)] = v
    pinned = set(best)
    while True:
        seen, frontier, changed, cons = set(), [], False, {}
        stack = [(g, a) for g, a, v in roots]
        while stack:
            ga = stack.pop(0)
            if ga in seen: continue
            seen.add(ga)
            info = _poms.get((ga[0], ga[1], best[ga]), 0)
            if info == 0: frontier.append(ga); continue
            if info is None: continue
            # Gradle-published poms list the library's atomic group in dependencyManagement:
            # like Gradle, treat those as constraints on whatever is in the graph.
            for cga, cv in info['own'].items():
                if cv and (cga not in cons or vkey(norm_version(cv)) > vkey(cons[cga])): cons[cga] = norm_version(cv)
            for d in info['deps']:
                if d['scope'] not in ('compile', 'runtime') or d['optional'] or not d['v']: continue
                dga = (d['g'], d['a'])
                if ':'.join(dga) in SKIP or ':'.join(dga) in drop: continue
                v = norm_version(d['v'])
                if dga not in pinned and (dga not in best or vkey(v) > vkey(best[dga])):
                    best[dga] = v; changed = True
                stack.append(dga)
        for ga in seen:
            if ga in cons and ga not in pinned and vkey(cons[ga]) > vkey(best[ga]):
                best[ga] = cons[ga]; changed = True
        if frontier:
            fetch([(g, a, best[(g, a)]) for g, a in frontier])
            for g, a in frontier:
                if load(g, a, best[(g, a)]) is None and (g, a) not in pinned:
                    v2 = substitute(g, a, best[(g, a)])
                    if v2: best[(g, a)] = v2; load(g, a, v2); changed = True
        if not frontier and not changed: break
    out = []
    for ga in sorted(seen):
        g, a = ga; v = best[ga]; info = _poms.get((g, a, v))
        if not info: print(f'WARN no pom {g}:{a}:{v}', file=sys.stderr); continue
        # KMP root that only redirects to its -android / -jvm variant: no file of its own
        if any(d['g'] == g and d['a'] in (a + '-android', a + '-jvm') for d in info['deps']):
            continue
        pk = info['packaging']
        if pk == 'pom': continue
        typ = '<type>aar</type>' if pk == 'aar' else ''
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    text = open(pomfile).read()
    new = re.sub(r'(<!-- BEGIN resolved -->).*?(\n\s*<!-- END resolved -->)',
                 lambda m: m.group(1) + '\n' + '\n'.join(out) + m.group(2), text, flags=re.S)
    open(pomfile, 'w').write(new)
    print(f'{len(out)} dependencies written ({sum("aar" in o for o in out)} AARs)', file=sys.stderr)

main()
