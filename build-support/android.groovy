// Android resource + AAR step for a plain Maven build (run by gmavenplus in generate-sources).
// 1. unpacks every resolved <type>aar</type> artifact to target/aar/ and swaps the artifact's
//    file for its classes.jar, so javac/kotlinc/surefire see AAR classes in the right scope;
// 2. runs Debian's aapt over src/main/res + the AARs' res/ -> R.java (app + library packages)
//    and target/android/resources.ap_ (compiled resources for Robolectric's binary mode);
// 3. writes com/android/tools/test_config.properties so Robolectric finds the manifest and apk;
// 4. links the sources named in build-support/sources.txt into target/generated-sources/app (the
//    build's source directory), so the build grows file by file as the app's files compile.
import java.util.jar.JarOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

def aapt = 'aapt'
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'   // Debian: android-framework-res (API 29)
def base = project.basedir
def target = new File(project.build.directory)
def androidDir = new File(target, 'android')
def rDir = new File(target, 'generated-sources/r')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')

if (!new File(frameworkRes).isFile()) {
    throw new RuntimeException("$frameworkRes missing: apt-get install -y aapt android-framework-res")
}

def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0..1].join(' ')} failed:\n${out}\ncommand: ${cmd.join(' ')}")
    out.readLines().findAll { !it.contains('ResourceType W') && it.trim() }.each { log.debug(it) }
}
def packageOf = { File m -> (m.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/)[0][1] }
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dir, e.name)
            if (!f.canonicalPath.startsWith(dir.canonicalPath)) throw new RuntimeException("bad entry ${e.name}")
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs(); f.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

// --- 1. AARs -> classes.jar on the classpath --------------------------------------------------
def jarHandler = project.artifacts.find { it.type == 'jar' }.artifactHandler
def libResDirs = [], libPackages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, '.unpacked').exists()) {
        dir.deleteDir(); unzip(a.file, dir)
        // aapt (v1) does not know the <id name="x"/> shorthand that newer AARs use, nor a styleable
        // that names one attr twice, nor a layout's @id/ reference to an id declared further down;
        // and it rejects qualifier folders (watch) that hold no default
        new File(dir, 'res').listFiles()?.each { d -> if (d.name.contains('-watch')) d.deleteDir() }
        dir.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def t = f.getText('UTF-8')
                def n = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                         .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                n = n.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String s ->
                    def seen = new HashSet()
                    s.replaceAll(/<attr\b[^>]*?\bname="([^"]+)"[^>]*\/>/) { all, name -> seen.add(name) ? all : '' }
                     .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
                }
                // nor a percentage written as a plain <dimen>
                n = n.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                if (n != t) f.write(n, 'UTF-8')
            }
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('layout')) {
                def t = f.getText('UTF-8')
                def n = t.replaceAll(/"@id\//, '"@+id/')
                if (n != t) f.write(n, 'UTF-8')
            }
        }
        def libJars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }
        if (libJars) {
            def seen = new HashSet()
            new JarOutputStream(new FileOutputStream(new File(dir, 'classes+libs.jar'))).withCloseable { out ->
                ([new File(dir, 'classes.jar')] + libJars).findAll { it.exists() }.each { j ->
                    new ZipFile(j).withCloseable { z ->
                        z.entries().findAll { !it.directory && seen.add(it.name) }.each { e ->
                            out.putNextEntry(new ZipEntry(e.name)); out << z.getInputStream(e); out.closeEntry()
                        }
                    }
                }
            }
        }
        new File(dir, '.unpacked').text = ''
    }
    def classes = new File(dir, 'classes.jar')
    def merged = new File(dir, 'classes+libs.jar')    // AARs may bundle libs/*.jar (emoji2 does)
    if (merged.exists()) classes = merged
    a.file = classes
    a.artifactHandler = jarHandler          // now added to the classpath of its scope
    if (a.scope != 'test') {                // test-scope AARs (androidx.test:monitor) need no resources
        if (new File(dir, 'res').isDirectory()) libResDirs << new File(dir, 'res')
        def rtxt = new File(dir, 'R.txt')
        if (rtxt.exists() && rtxt.length() > 0) {
            libPackages << packageOf(new File(dir, 'AndroidManifest.xml'))
        }
    }
}

// --- 2. aapt ----------------------------------------------------------------------------------
// framework-res.apk is API 29; AARs may reference newer android:attr (androidx.core: android:lStar).
// Build a tiny "android" package declaring every android.R.attr newer than API 29 with its real id
// (read from the android-all jar) and pass it as a second -I.
androidDir.mkdirs()
def shimApk = new File(androidDir, 'android-attrs-shim.apk')
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (!shimApk.exists()) {
    def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
    def attrs = cl.loadClass('android.R$attr').fields.collectEntries { [(it.name): it.getInt(null)] }
            .findAll { k, v -> v > 0x01010606 && v < 0x01020000 }  // after API 29's last attr 0x01010606;
                                     // flagged-API attrs live outside 0x0101xxxx and aapt can't declare them
    // likewise the colours newer than API 29 (material's values-v31 names system_* colours)
    def colors = cl.loadClass('android.R$color').fields.collectEntries { [(it.name): it.getInt(null)] }
            .findAll { k, v -> v >= 0x0106001d && v < 0x01070000 }
    def shim = new File(androidDir, 'android-attrs-shim')
    new File(shim, 'res/values').mkdirs()
    new File(shim, 'AndroidManifest.xml').text = '<manifest package="android"/>\n'
    new File(shim, 'res/values/attrs.xml').text = '<resources>\n' + attrs.collect { k, v ->
        "  <attr name=\"$k\"/><public type=\"attr\" name=\"$k\" id=\"0x${Integer.toHexString(v)}\"/>"
    }.join('\n') + '\n' + colors.collect { k, v ->
        "  <color name=\"$k\">#000000</color><public type=\"color\" name=\"$k\" id=\"0x${Integer.toHexString(v)}\"/>"
    }.join('\n') + '\n</resources>\n'
    run([aapt, 'package', '-f', '-x', '-M', "$shim/AndroidManifest.xml", '-S', "$shim/res", '-F', shimApk.path])
}

def appPackage = packageOf(manifest)
rDir.deleteDir(); rDir.mkdirs()
def apk = new File(androidDir, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', frameworkRes, '-I', shimApk.path,
           '-J', rDir.path, '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]           // first -S wins
libResDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
// the app's code imports R from these packages as well (the last three name libraries' R classes
// that the served artifacts, or the stand-ins in stubs/, don't generate under that package)
def extra = ((libPackages + ['jp.co.bravolix.openrecviewapp.legacy', 'app', 'com.facebook',
        'com.google.android.libraries.cast.companionlibrary', 'com.google.firebase.perf']) - appPackage).unique()
if (extra) cmd += ['--extra-packages', extra.join(':')]
run(cmd)
project.addCompileSourceRoot(rDir.path)

// --- 3. Robolectric build-system properties (binary resources mode) ----------------------------
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_custom_package'] = appPackage
cfg.withWriter('UTF-8') { props.store(it, 'generated by build-support/android.groovy') }
log.info("android: ${libResDirs.size()} AAR res dirs, R for ${extra.size() + 1} packages -> ${apk.name}")

// --- 4. the sources that are built ------------------------------------------------------------
// sources.txt: one path a line, relative to src/main/java, a file or a folder; "!path" leaves a
// file or folder out again; "#" starts a comment. -Dsources.all=true takes every file instead,
// -Dsources.list=FILE another list.
def srcRoot = new File(base, 'src/main/java')
def appDir = new File(project.build.sourceDirectory)
def included = new TreeSet<String>()
def listFile = System.getProperty('sources.list') ? new File(System.getProperty('sources.list')) : new File(base, 'build-support/sources.txt')
def listed = System.getProperty('sources.all') ? ['.'] : listFile.readLines('UTF-8')
listed.each { raw ->
    def line = raw.replaceAll(/#.*/, '').trim()
    if (!line) return
    def drop = line.startsWith('!')
    def rel = drop ? line.substring(1).trim() : line
    def f = new File(srcRoot, rel)
    if (!f.exists()) throw new RuntimeException("sources.txt: no such file or folder src/main/java/$rel")
    def files = f.isDirectory() ? [] : [f]
    if (f.isDirectory()) f.eachFileRecurse(groovy.io.FileType.FILES) { files << it }
    files.findAll { it.name.endsWith('.java') || it.name.endsWith('.kt') }.each { x ->
        def r = srcRoot.toPath().relativize(x.toPath()).toString()
        if (drop) included.remove(r) else included.add(r)
    }
}
appDir.deleteDir(); appDir.mkdirs()
included.each { r ->
    def link = new File(appDir, r).toPath()
    java.nio.file.Files.createDirectories(link.parent)
    java.nio.file.Files.createSymbolicLink(link, new File(srcRoot, r).toPath())
}
def stubs = new File(base, 'stubs/src/main/java')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
def servers = new File(base, 'stubs/server/java')     // stand-in servers and the start, test scope
if (servers.isDirectory()) project.addTestCompileSourceRoot(servers.path)
log.info("sources: ${included.size()} files of src/main/java")
// the compile classpath, for tools that run javac or kotlinc outside Maven
new File(target, 'classpath.txt').text = project.artifacts.findAll { it.scope != 'test' }*.file*.path.join(File.pathSeparator)
