#!/usr/bin/env python3
"""Flatten an Android (AAR/JAR) dependency closure the way Gradle would (highest version wins),
with the right <type> for each artifact, and print Maven <dependency> entries for deps/pom.xml.

Why: Google's POMs often omit <type>aar</type> (material, hilt-android, appcompat's lifecycle deps...),
and use exact ranges like [1.7.0]; plain Maven transitive resolution then fails (jar not found,
unsolvable range conflicts) or picks too-old versions (nearest wins).

usage: lockdeps.py roots.txt [pom.xml]   (roots.txt: one g:a:v per line, '#' comments; '!g:a:v' forces a version,
       '!g:*:v' a whole group; '-g:a' leaves an artifact out of the closure; '=g:a:v' is a root that is left out of
       the list (its POM can't be read by Maven: deps/pom.xml copies it by hand), its dependencies stay)
       prints the <dependency> list, or with pom.xml replaces the lines between
       <!-- BEGIN lockdeps --> and <!-- END lockdeps --> in it.
POMs are fetched with the ordinary Maven client (mvn dependency:resolve on a temporary POM).
"""
import os, re, sys, subprocess, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
GLOBAL_EXCL = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin', 'kotlin-test-common'),
               ('org.jetbrains.kotlin', 'kotlin-test-annotations-common')}
KOTLIN = os.environ.get('KOTLIN_VERSION', '2.1.20')
FORCE = {}  # (g,a) -> version, from roots file lines starting with '!'
COPIED = set()  # (g,a) from roots file lines starting with '='
# Gradle module metadata aligns these groups (all artifacts of a group at one version); POMs don't say so.
ALIGN = {'androidx.lifecycle', 'androidx.activity', 'androidx.fragment', 'androidx.room', 'androidx.paging', 'androidx.media3',
         'androidx.datastore', 'androidx.sqlite', 'androidx.savedstate', 'androidx.appcompat', 'androidx.arch.core',
         'androidx.collection', 'androidx.compose.ui', 'androidx.compose.runtime', 'androidx.compose.foundation',
         'androidx.compose.animation', 'androidx.compose.material', 'androidx.emoji2', 'androidx.navigation',
         'androidx.core:core', 'androidx.core:core-ktx', 'org.jetbrains.kotlinx:kotlinx-coroutines'}


def forced(ga):
    return FORCE.get(ga) or FORCE.get((ga[0], '*'))


def align_key(g, a):
    for k in ALIGN:
        if ':' in k:
            kg, ka = k.split(':')
            if g == kg and (a == ka or (a.startswith(ka + '-') and kg != 'androidx.core')):
                return k if kg != 'androidx.core' else 'androidx.core:core'
        elif g == k:
            return k
    return None


def align(chosen):
    top = {}
    for (g, a), v in chosen.items():
        k = align_key(g, a)
        if k and (k not in top or vkey(v) > vkey(top[k])):
            top[k] = v
    return {(g, a): (top[align_key(g, a)] if align_key(g, a) and not forced((g, a)) else v) for (g, a), v in chosen.items()}


def log(*a):
    print(*a, file=sys.stderr)


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', p.lower()), -1)
            n = int(re.sub(r'\D', '', p) or 0)
            out.append((0, q, n))
    return out + [(1, 0, '')]  # release > qualifier


def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def fetch(coords):
    """Download POMs for the given (g,a,v) with one Maven run; return set of those that failed."""
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need:
        return set()
    d = tempfile.mkdtemp()
    deps = ''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in need)
    open(f'{d}/pom.xml', 'w').write(
        f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>"
        f"<packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
    subprocess.run(['mvn', '-q', '-B', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    return {c for c in need if not os.path.exists(pom_path(*c))}


def available_versions(g, a):
    meta = f"{M2}/{g.replace('.', '/')}/{a}/maven-metadata-central.xml"
    if not os.path.exists(meta):
        d = tempfile.mkdtemp()
        open(f'{d}/pom.xml', 'w').write(
            f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>"
            f"<packaging>pom</packaging><dependencies><dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
            f"<version>[9999,)</version><type>pom</type></dependency></dependencies></project>")
        subprocess.run(['mvn', '-q', '-B', '-U', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    if not os.path.exists(meta):
        return []
    return re.findall(r'<version>([^<]+)</version>', open(meta).read())


poms = {}


def parse(g, a, v):
    key = (g, a, v)
    if key in poms:
        return poms[key]
    root = ET.parse(pom_path(g, a, v)).getroot()
    pk = root.find(NS + 'packaging')
    packaging = pk.text.strip() if pk is not None else 'jar'
    deps, unresolved = [], False
    dd = root.find(NS + 'dependencies')
    for d in (dd.findall(NS + 'dependency') if dd is not None else []):
        t = lambda n: (d.find(NS + n).text or '').strip() if d.find(NS + n) is not None else ''
        scope, opt = t('scope') or 'compile', t('optional') == 'true'
        if scope not in ('compile', 'runtime') or opt:
            continue
        dg, da, dv = t('groupId'), t('artifactId'), t('version')
        dv = dv.strip('[]').split(',')[0] if dv else ''
        dg = dg.replace('${project.groupId}', g)
        dv = dv.replace('${project.version}', v)
        if not dv or '$' in dv or '$' in dg:
            unresolved = True
            continue
        ex = set()
        for e in d.findall(f'{NS}exclusions/{NS}exclusion'):
            ex.add((e.find(NS + 'groupId').text, e.find(NS + 'artifactId').text))
        deps.append((dg, da, dv, frozenset(ex)))
    has_parent = root.find(NS + 'parent') is not None
    kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _, _ in deps)
    typ = 'pom' if (kmp_root or packaging == 'pom') else ('aar' if packaging == 'aar' else 'jar')
    poms[key] = (typ, deps, unresolved and typ != "aar")
    return poms[key]


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('-'):
            GLOBAL_EXCL.add(tuple(line[1:].split(':')))
            continue
        force = line.startswith('!')
        if line.startswith('='):
            COPIED.add(tuple(line[1:].split(':')[:2]))
        g, a, v = line.lstrip('!=').split(':')
        if force:
            FORCE[(g, a)] = v
        if a != '*':
            roots.append((g, a, v))
    requested = {}
    for g, a, v in roots:
        requested.setdefault((g, a), set()).add(v)
    chosen = {}
    remap = {}  # (g,a,v) -> served version
    for it in range(30):
        def pick(ga):
            if forced(ga):
                return forced(ga)
            if ga[0] == 'org.jetbrains.kotlin' and ga[1] != 'kotlin-reflect':
                return KOTLIN
            return max(requested[ga], key=vkey)
        chosen = align({ga: pick(ga) for ga in requested})
        # make sure POMs exist (fix versions the repository does not serve)
        coords = {(g, a, remap.get((g, a, v), v)) for (g, a), v in chosen.items()}
        failed = fetch(coords)
        for g, a, v in failed:
            vs = sorted([x for x in available_versions(g, a) if vkey(x) >= vkey(v) and not re.search('alpha|beta|rc|dev', x)], key=vkey)
            if not vs:
                log(f'!! not served and no higher version: {g}:{a}:{v}')
                sys.exit(1)
            log(f'.. {g}:{a}:{v} not served, using {vs[0]}')
            remap[(g, a, v)] = vs[0]
            requested[(g, a)].add(vs[0])
            requested[(g, a)].discard(v)
        if failed:
            continue
        # traverse from roots with chosen versions, collecting requests
        newreq = {}
        for g, a, v in roots:
            newreq.setdefault((g, a), set()).add(v)
        seen, stack = set(), [((g, a), frozenset()) for g, a, _ in roots]
        edges = {}
        while stack:
            ga, ex = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            v = chosen.get(ga) or max(newreq[ga], key=vkey)
            v = remap.get((ga[0], ga[1], v), v)
            if not os.path.exists(pom_path(ga[0], ga[1], v)):
                continue
            typ, deps, _ = parse(ga[0], ga[1], v)
            for dg, da, dv, dex in deps:
                if (dg, da) in GLOBAL_EXCL or (dg, da) in ex or (dg, '*') in ex:
                    continue
                newreq.setdefault((dg, da), set()).add(dv)
                edges.setdefault(ga, set()).add((dg, da))
                stack.append(((dg, da), ex | dex))
        newchosen = align({ga: (forced(ga) or (KOTLIN if ga[0] == 'org.jetbrains.kotlin' and ga[1] != 'kotlin-reflect' else max(vs, key=vkey))) for ga, vs in newreq.items()})
        if newchosen == chosen and set(newreq) == set(requested):
            break
        requested = newreq
    else:
        log('!! no fixpoint')
    # emit
    out = []
    for (g, a), v in sorted(chosen.items()):
        v = remap.get((g, a, v), v)
        typ, deps, unresolved = parse(g, a, v)
        if typ == 'pom' or (g, a) in COPIED:
            continue
        t = '<type>aar</type>' if typ == 'aar' else ''
        ex = '' if unresolved else '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{ex}</dependency>')
    if len(sys.argv) > 2:
        pom = open(sys.argv[2]).read()
        a, b = pom.index('<!-- BEGIN lockdeps'), pom.index('    <!-- END lockdeps -->')
        a = pom.index('\n', a) + 1
        open(sys.argv[2], 'w').write(pom[:a] + '\n'.join(out) + '\n' + pom[b:])
    else:
        print('\n'.join(out))
    log(f'{len(out)} artifacts ({sum("<type>aar" in o for o in out)} aar)')


main()
