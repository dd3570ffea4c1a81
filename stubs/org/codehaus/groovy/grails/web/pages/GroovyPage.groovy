/*
 * Stand-in for Grails 2's GroovyPage, the base class of precompiled views; Grails itself is not
 * served here. It holds only what the precompiled pages call: the writers, the static parts (read
 * from <PageClass>.html beside the page, each part after a line "@@<number>"), tag bodies, the
 * built-in tags g, sitemesh and r, resource links and the render call. Any other tag namespace is
 * handed to the app's own <Namespace>TagLib, and a g:set bean to the app's class of that name.
 */
package org.codehaus.groovy.grails.web.pages

abstract class GroovyPage extends Script {
    static final Map<String, Map<Integer, String>> PARTS = [:]
    static Properties messages

    protected Map jspTags
    protected final TargetWriter target = new TargetWriter()
    protected final Map<Integer, Closure> bodies = [:]
    protected final Map<String, Object> tagLibs = [:]

    abstract String getGroovyPageFileName()

    protected void init() {}

    /** Renders the page with the model as its variables and gives back the HTML. */
    String render(Map model) {
        setBinding(new Binding(new LinkedHashMap(model)))
        init()
        capture { this.run() }
    }

    String capture(Closure body) {
        StringWriter writer = new StringWriter()
        target.stack.push(writer)
        try {
            body()
        } finally {
            target.stack.pop()
        }
        writer.toString()
    }

    Writer getOut() { target }

    Writer getExpressionOut() { new ExpressionWriter(target) }

    void registerSitemeshPreprocessMode() {}

    void printHtmlPart(int number) {
        String name = getClass().name
        if (!PARTS.containsKey(name)) {
            PARTS[name] = readParts(getClass().getResource(name + '.html').getText('UTF-8'))
        }
        target.write(PARTS[name][number])
    }

    static Map<Integer, String> readParts(String text) {
        Map<Integer, String> parts = [:]
        Integer number = null
        List<String> lines = []
        for (String line : text.readLines() + ['@@-1']) {
            if (line ==~ /@@-?\d+/) {
                if (number != null) parts[number] = lines.join('\n')
                number = line.substring(2) as Integer
                lines = []
            } else {
                lines << line
            }
        }
        parts
    }

    void createTagBody(int number, Closure body) {
        bodies[number] = body
    }

    void invokeTag(String name, String namespace, int line, Map attrs, int bodyNumber) {
        Closure tagBody = bodies[bodyNumber]
        Closure body = { -> tagBody == null ? '' : capture(tagBody) }
        switch (namespace) {
            case 'g': gTag(name, attrs, body); break
            case 'sitemesh': sitemeshTag(name, attrs, body); break
            case 'r': if (name == 'script') target << '<script type="text/javascript">' + body() + '</script>'; break
            default: appTag(name, namespace, attrs, body)
        }
    }

    protected void gTag(String name, Map attrs, Closure body) {
        switch (name) {
            case 'set':
                getBinding().setVariable(attrs.var, attrs.bean ? newInstance(attrs.bean.capitalize()) : attrs.value)
                break
            case 'link':
                String href = "${config().contextPath ?: ''}/${getGroovyPageFileName().tokenize('/')[-2]}/${attrs.action}/${attrs.id}"
                target << '<a href="' + encode(href) + '">' + body() + '</a>'
                break
            case 'message':
                if (messages == null) {
                    Properties loaded = new Properties()
                    getClass().getResource('/messages.properties').withReader('UTF-8') { loaded.load(it) }
                    messages = loaded
                }
                target << messages.getProperty(attrs.code, attrs.code)
                break
            case 'render':
                String view = getGroovyPageFileName().tokenize('/')[-1] - '.gsp'
                GroovyPage template = newInstance(getClass().name.replace(view + '_gsp', '_' + attrs.template + '_gsp'))
                target << template.render(attrs.model + [grailsApplication: grailsApp()])
                break
            default: throw new IllegalArgumentException("g:${name}")
        }
    }

    protected void sitemeshTag(String name, Map attrs, Closure body) {
        switch (name) {
            case 'captureMeta': target << '<meta' + attributes(attrs - [gsp_sm_xmlClosingForEmptyTag: '/']) + '/>'; break
            case 'captureTitle': target << body(); break
            case 'wrapTitleTag': target << '<title>' + body() + '</title>'; break
            case 'captureHead': target << '<head>' + body() + '</head>'; break
            case 'captureBody': target << '<body' + attributes(attrs) + '>' + body() + '</body>'; break
            default: throw new IllegalArgumentException("sitemesh:${name}")
        }
    }

    protected void appTag(String name, String namespace, Map attrs, Closure body) {
        if (!tagLibs.containsKey(namespace)) {
            Object tagLib = newInstance(namespace.capitalize() + 'TagLib')
            if (tagLib.hasProperty('grailsApplication')) tagLib.grailsApplication = grailsApp()
            tagLibs[namespace] = tagLib
        }
        Closure tag = (Closure) tagLibs[namespace]."${name}".clone()
        tag.delegate = [out: target]
        tag.call(attrs, body)
    }

    /** A link to a static file: under grails.serverURL when absolute, else under the context path. */
    String resource(Map attrs) {
        Map config = config()
        Object base = attrs.absolute?.toString() == 'true' ? config.grails.serverURL : config.contextPath
        "${base ?: ''}/${attrs.dir}/${attrs.file}".replaceAll('(?<!:)/{2,}', '/')
    }

    protected Object grailsApp() { getBinding().getVariable('grailsApplication') }

    protected Map config() { grailsApp().config }

    protected Object newInstance(String className) {
        getClass().classLoader.loadClass(className).newInstance()
    }

    static String attributes(Map attrs) {
        attrs.collect { key, value -> " ${key}=\"${encode(value)}\"" }.join('')
    }

    static String encode(Object value) {
        value.toString().replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
                .replace('"', '&quot;').replace("'", '&#39;')
    }

    /** Writes to whichever writer is current: the page's output, or a tag body being captured. */
    static class TargetWriter extends Writer {
        final Deque<Writer> stack = new ArrayDeque<Writer>()

        void write(char[] chars, int offset, int length) { stack.peek().write(chars, offset, length) }

        void flush() {}

        void close() {}
    }

    /** expressionOut: prints values HTML-encoded, and nothing for null. */
    static class ExpressionWriter extends Writer {
        final Writer target

        ExpressionWriter(Writer target) { this.target = target }

        void print(Object value) {
            if (value != null) target.write(encode(value))
        }

        void write(char[] chars, int offset, int length) { target.write(chars, offset, length) }

        void flush() {}

        void close() {}
    }
}
