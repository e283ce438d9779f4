#!/usr/bin/env python3
"""Find the set of source files that compile.

build-excludes.txt: lines up to the line '#-- auto' are kept as written (files left out on
purpose); lines after it are managed here. Ant reads '?' for '$' (it would expand '$$').

usage: converge.py            retry every auto-excluded file, exclude what fails, repeat
       converge.py --keep     keep the current auto list, only add what fails now
       converge.py --try P..  keep the current list but retry the given src paths / prefixes
Errors per file: target/converge-errors.txt (first errors of the last pass that excluded it).
Run from the project root (a worktree of /work/main is fine)."""
import re, subprocess, sys, os, collections

MARK = '#-- auto'
ROOT = os.getcwd()
SRC = 'src/main/java/'
BUILD = os.path.join(ROOT, 'target/build-src/')
BUILD_T = os.path.join(ROOT, 'target/build-test-src/')

def read():
    manual, auto = [], []
    try:
        lines = open('build-excludes.txt').read().splitlines()
    except FileNotFoundError:
        lines = []
    cur = manual
    for l in lines:
        if l.strip() == MARK:
            cur = auto
            continue
        cur.append(l)
    return manual, [a for a in auto if a.strip()]

def write(manual, auto):
    with open('build-excludes.txt', 'w') as f:
        f.write('\n'.join(manual + [MARK] + sorted(set(auto))) + '\n')

def enc(p): return p.replace('$', '?')
def dec(p): return p.replace('?', '$')

def compile_once():
    subprocess.run(['rm', '-rf', 'target/classes', 'target/test-classes'])
    r = subprocess.run(['mvn', '-B', '-o', 'test-compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('target/converge-last.log', 'w').write(out)
    global PASS
    PASS = globals().get('PASS', 0) + 1
    fatal = [l for l in out.splitlines() if 'cannot access' in l or 'not found' in l and 'class file' in l]
    if fatal:
        open('target/converge-fatal.log', 'a').write('\n'.join(fatal[:4]) + '\n')
    errs = collections.defaultdict(list)
    lines = out.splitlines()
    for i, line in enumerate(lines):
        if 'cannot find symbol' in line and i + 1 < len(lines) and 'symbol:' in lines[i + 1]:
            line = line + ' (' + lines[i + 1].split('symbol:', 1)[1].strip() + ')'
        m = re.search(r'(?:file://)?(/\S+?\.(?:kt|java))(?::\[?(\d+)[:,](\d+)\]?)?:? (.*)', line)
        if m and ('[ERROR]' in line or line.startswith('e:')):
            path = m.group(1)
            if 'duplicate class:' in m.group(4):
                continue  # javac side effect of another file's broken class; not this file's fault
            errs[path].append(((m.group(2) or '?'), m.group(4).strip()))
    return r.returncode == 0, errs, out

def main():
    args = sys.argv[1:]
    manual, auto = read()
    if not args:
        auto = []
    elif args[0] == '--try':
        pats = [enc(a.replace(SRC, '', 1)) for a in args[1:]]
        auto = [a for a in auto if not any(a.startswith(p) for p in pats)]
    reasons = {}
    if os.path.exists('target/converge-errors.txt'):
        for l in open('target/converge-errors.txt'):
            if '\t' in l:
                k, v = l.rstrip('\n').split('\t', 1)
                reasons[k] = v
    n = 0
    while True:
        n += 1
        write(manual, auto)
        ok, errs, out = compile_once()
        if ok:
            break
        new = []
        other = []
        for path, e in errs.items():
            if path.startswith(BUILD) or path.startswith(BUILD_T):
                rel = path[len(BUILD if path.startswith(BUILD) else BUILD_T):]
                new.append(enc(rel))
                reasons[enc(rel)] = ' | '.join(f'{l}: {m}' for l, m in e[:3])[:600]
            else:
                other.append((path, e[:3]))
        if other:
            for p, e in other:
                print('ERROR outside src/main/java:', p, e)
            os.system('cp target/converge-last.log target/converge-outside-%d.log' % n)
            if not globals().get('RETRIED'):
                globals()['RETRIED'] = True
                print('retrying the pass once without excluding anything')
                continue
        new = [x for x in new if x not in auto]
        print(f'pass {n}: {len(new)} files newly excluded, {len(auto)+len(new)} auto in all', flush=True)
        if not new:
            print('build fails but no src file to exclude; see target/converge-last.log')
            print('\n'.join(l for l in out.splitlines() if 'ERROR' in l or l.startswith('e:'))[-3000:])
            sys.exit(1)
        auto += new
    with open('target/converge-errors.txt', 'w') as f:
        for a in sorted(set(auto)):
            f.write(f'{a}\t{reasons.get(a, "")}\n')
    total = sum(1 for _ in open('build-excludes.txt'))
    print(f'done after {n} passes: {len(set(auto))} auto-excluded files; reasons in target/converge-errors.txt')

main()
