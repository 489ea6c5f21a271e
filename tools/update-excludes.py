#!/usr/bin/env python3
"""Rewrites the exclude list in pom.xml: the files of src/main/java that do not compile yet.

Compiles src/main/java, stubs/ and the aapt R classes with javac, drops every file that has an
error and compiles again until the rest compiles; what was dropped becomes the exclude list (a
folder whose files are all out is one entry). Run from the project's root after `mvn compile` has
once resolved the dependencies and unpacked the AARs into target/classes.
  python3 tools/update-excludes.py [work-dir]     (--dry-run: print the list, leave pom.xml)
"""
import glob, os, re, subprocess, sys, tempfile

args = [a for a in sys.argv[1:] if not a.startswith('--')]
work = args[0] if args else tempfile.mkdtemp(prefix='excludes-')
os.makedirs(work + '/classes', exist_ok=True)
os.makedirs(work + '/gen', exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '-J', work + '/gen', '-M', 'src/main/AndroidManifest.xml',
                '-S', 'src/main/res', '-I', '/usr/share/android-framework-res/framework-res.apk',
                '--extra-packages', 'com.news.sdk'], check=True)
cp_file = work + '/cp.txt'
subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                '-Dmdep.outputFile=' + cp_file], check=True, stdout=subprocess.DEVNULL)
jars = [p for p in open(cp_file).read().strip().split(':') if p.endswith('.jar')]
cp = ':'.join(jars + ['target/classes'])
java = 'src/main/java/'
keep = set(glob.glob(java + '**/*.java', recursive=True) + glob.glob('stubs/**/*.java', recursive=True)
           + glob.glob(work + '/gen/**/*.java', recursive=True))
keep = {f for f in keep if not f.endswith('.2.java')}
out = set()
open(work + '/errors.txt', 'w').close()
while True:
    with open(work + '/sources.txt', 'w') as f:
        f.write('\n'.join(sorted(keep)))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-Xmaxerrs', '100000',
                        '-proc:none', '-implicit:none', '-sourcepath', '', '-d', work + '/classes', '-cp', cp,
                        '@' + work + '/sources.txt'], capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M)) & keep
    print('%d files, %d with errors' % (len(keep), len(bad)), file=sys.stderr)
    if r.returncode == 0 or not bad:
        if r.returncode:
            sys.exit(r.stderr[-4000:])
        break
    with open(work + '/errors.txt', 'a') as f:
        f.write(r.stderr)
    keep -= bad
    out |= {f for f in bad if f.startswith(java)}

every = [f for f in glob.glob(java + '**/*.java', recursive=True) if not f.endswith('.2.java')]
folders = sorted({os.path.dirname(f) for f in every}, key=lambda d: (d.count('/'), d))
whole, entries = [], []
for d in folders:
    if any(d.startswith(w + '/') for w in whole):
        continue
    inside = [f for f in every if f.startswith(d + '/')]
    if d + '/' != java and all(f in out for f in inside):
        whole.append(d)
        entries.append(d[len(java):] + '/**')
entries += [f[len(java):] for f in sorted(out) if not any(f.startswith(w + '/') for w in whole)]
if '--dry-run' in sys.argv:
    print('\n'.join(entries))
    sys.exit(0)
pom = open('pom.xml', encoding='utf-8').read()
mark = '<!-- Files that do not compile yet'
start = pom.index('-->', pom.index(mark)) + len('-->\n')
end = pom.index('          </excludes>', start)
lines = ['            <exclude>**/*.2.java</exclude>'] + ['            <exclude>%s</exclude>\n' % e for e in entries]
open('pom.xml', 'w', encoding='utf-8').write(pom[:start] + lines[0] + '\n' + ''.join(lines[1:]) + pom[end:])
print('%d files left out, %d entries' % (len(out), len(entries)), file=sys.stderr)
