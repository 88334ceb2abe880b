// Android part of the Maven build, run by gmavenplus at `initialize`.
// 1. Resolves the closure of the pom's Android roots (dependencies that exclude *:*) the way
//    Gradle does: highest version wins, "[x]" means x, jar or aar from the POM's packaging, with
//    the pins of dependencyManagement and android.groupPins.
// 2. Unpacks each AAR and puts its classes.jar (and libs/*.jar) on the class paths in its place.
// 3. Links the app's and the libraries' resources with Debian's aapt against framework-res.apk,
//    generates the libraries' R classes and writes Robolectric's test_config.properties.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

def repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def remotes = project.remoteProjectRepositories
def target = new File(project.build.directory, 'android')
def props = project.properties

def aether = { String g, String a, String ext, String v -> new org.eclipse.aether.artifact.DefaultArtifact(g, a, '', ext, v) }
def fetch = { String g, String a, String ext, String v ->
    repoSystem.resolveArtifact(repoSession, new ArtifactRequest(aether(g, a, ext, v), remotes, null)).artifact.file
}
def plainVersion = { String v -> v.startsWith('[') || v.startsWith('(') ? v.substring(1).split('[,\\])]')[0] : v }
def higher = { String x, String y -> x == null ? y : (new ComparableVersion(y) > new ComparableVersion(x) ? y : x) }

def csv = { String key -> (props.getProperty(key) ?: '').split(',')*.trim().findAll { it } }
def pins = [:]
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }
def groupPins = csv('android.groupPins').collectEntries { it.split('=') as List }
def substitutes = csv('android.substitutes').collectEntries { it.split('=') as List }
def excludes = csv('android.excludes') as Set
def pinned = { String ga, String v -> pins[ga] ?: groupPins[ga.split(':')[0]] ?: v }

// Roots: the pom's dependencies that exclude everything; the script resolves what they bring.
def isRoot = { d -> d.exclusions.any { it.groupId == '*' && it.artifactId == '*' } }
def roots = project.dependencies.findAll(isRoot)
def mainRoots = roots.findAll { it.scope in [null, 'compile'] }.collect { "${it.groupId}:${it.artifactId}".toString() }

def selected = [:]            // ga -> version
def edges = [:].withDefault { [] as Set }
roots.each { selected["${it.groupId}:${it.artifactId}".toString()] = pinned("${it.groupId}:${it.artifactId}", it.version) }
def queue = new ArrayDeque(selected.keySet())
def read = [:]
while (!queue.isEmpty()) {
    String ga = queue.poll()
    String v = selected[ga]
    if (read[ga] == v) continue
    read[ga] = v
    def (g, a) = ga.split(':')
    def result
    try {
        result = repoSystem.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(aether(g, a, 'pom', v), remotes, null))
    } catch (Exception e) {
        log.debug("No POM for $ga:$v (a losing version): ${e.message}")
        continue
    }
    result.dependencies.findAll { !it.optional && it.scope in ['', 'compile', 'runtime'] }.each { dep ->
        def art = dep.artifact
        String dga = substitutes["${art.groupId}:${art.artifactId}"] ?: "${art.groupId}:${art.artifactId}"
        if (dga in excludes || dga == ga) return
        edges[ga] << dga
        String nv = pinned(dga, higher(selected[dga], plainVersion(art.version)))
        if (nv != selected[dga]) {
            selected[dga] = nv
            queue << dga
        }
    }
}

// What the main roots reach is compiled against; the rest serves the tests only.
def mainReach = [] as Set
def walk = new ArrayDeque(mainRoots)
while (!walk.isEmpty()) { def ga = walk.poll(); if (mainReach.add(ga)) walk.addAll(edges[ga]) }

def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def classpath = new LinkedHashSet(project.artifacts.findAll { !("${it.groupId}:${it.artifactId}".toString() in selected) })
def libraries = []            // [package, res dir or null, manifest text]
selected.each { ga, v ->
    def (g, a) = ga.split(':')
    def pom = fetch(g, a, 'pom', v)
    def packaging = (pom.text =~ /<packaging>\s*([\w-]+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }
    if (packaging == 'pom') return
    String scope = ga in mainReach ? 'compile' : 'test'
    def add = { String id, File file ->
        def artifact = new DefaultArtifact(g, id, v, scope, 'jar', null, handler)
        artifact.file = file
        artifact.resolved = true
        classpath << artifact
    }
    if (packaging != 'aar') {
        add(a, fetch(g, a, 'jar', v))
        return
    }
    def dir = new File(target, "aar/$g/$a-$v")
    def aar = fetch(g, a, 'aar', v)
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        dir.mkdirs()
        new ZipFile(aar).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) add(a, classes)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.eachWithIndex { jar, i -> add("$a-lib$i", jar) }
    def manifest = new File(dir, 'AndroidManifest.xml').text
    def pkg = (manifest =~ /package="([^"]+)"/)[0][1]
    def res = new File(dir, 'res')
    libraries << [pkg, res.directory && res.list().length > 0 ? res : null, manifest, scope]
}
project.resolvedArtifacts = classpath
log.info("Android closure: ${selected.size()} modules, ${libraries.size()} AARs")
log.debug(selected.collect { k, v -> "$k:$v" }.sort().join("\n"))

// Library resources use android: attributes newer than the framework that aapt links against:
// drop those, and keep styleable entries under a private name so their R fields stay.
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'
def attrsFile = new File(target, 'framework-attrs.txt')
if (!attrsFile.exists()) {
    target.mkdirs()
    def dump = ['aapt', 'dump', 'resources', frameworkApk].execute().text
    attrsFile.text = (dump =~ /spec resource 0x\w+ android:attr\/(\w+)/).collect { it[1] }.toSet().join('\n')
}
def frameworkAttrs = attrsFile.readLines() as Set
def known = { String name -> name in frameworkAttrs }
def cleanRes = { File from, File to ->
    if (to.exists()) return
    from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def out = new File(to, from.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
        def text = f.text
        text = text.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, n -> known(n) ? all : "<attr name=\"android_$n\" format=\"float|integer|boolean|string|color|dimension|reference|enum|flags\"/>" }
        text = text.replaceAll(/(?s)<item name="android:(\w+)"\s*>.*?<\/item>/) { all, n -> known(n) ? all : '' }
        text = text.replaceAll(/<item name="android:(\w+)"\s*\/>/) { all, n -> known(n) ? all : '' }
        text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> known(n) ? all : '' }
        text = text.replaceAll(/<id name=/, '<item type="id" name=')
        out.text = text
    }
}
def resDirs = [new File(project.basedir, 'src/main/res')]
libraries.findAll { it[1] }.each { pkg, res, m, s ->
    def to = new File(target, "res/${res.parentFile.parentFile.name}-${res.parentFile.name}")
    cleanRes(res, to)
    resDirs << to
}

// The manifest compiled into the apk also declares the activities of test AARs (ui-test-manifest's
// ComponentActivity), since Robolectric starts only declared activities.
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml').text
def testActivities = libraries.findAll { it[3] == 'test' }.collectMany { (it[2] =~ /(?s)<activity\b[^>]*\/>|<activity\b[^>]*[^\/]>.*?<\/activity>/).collect { it } }
def merged = new File(target, 'AndroidManifest.xml')
merged.text = manifest.replace('</application>', testActivities.collect { it.replaceAll(/\s+tools:\w+="[^"]*"/, '') }.join('\n') + '\n    </application>')

def gen = new File(target, 'r')
gen.deleteDir()
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def extraPackages = libraries.findAll { it[1] || it[3] == 'compile' }*.getAt(0).unique().findAll { it != 'ego.emy.eyegym' }
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', merged.path,
           '-I', frameworkApk, '-F', apk.path, '-J', gen.path, '-m', '--output-text-symbols', target.path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--custom-package', 'ego.emy.eyegym', '--extra-packages', extraPackages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")
// The committed R.java is the app's R; aapt's copy of it is dropped.
new File(gen, 'ego/emy/eyegym/R.java').delete()
project.addCompileSourceRoot(gen.path)

def testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${merged.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=ego.emy.eyegym\n"
