/*
 * Stand-in for the part of Grails that renders a view: reads a Grails-style configuration file
 * (ConfigSlurper) and a JSON file describing one data resource, renders the data resource page
 * with `instance` and `grailsApplication`, and writes the HTML to standard output.
 */
import groovy.json.JsonSlurper

import java.text.SimpleDateFormat

class RenderPage {
    static void main(String[] args) {
        if (args.length != 2) {
            System.err.println('usage: RenderPage <Config.groovy> <resource.json>')
            System.exit(2)
        }
        ConfigObject config = new ConfigSlurper().parse(new File(args[0]).toURI().toURL())
        print render(config, readResource(new File(args[1])))
    }

    /** The resource as JSON; lastUpdated, written yyyy-MM-dd, becomes a date. */
    static Map readResource(File file) {
        Map resource = (Map) new JsonSlurper().parse(file)
        if (resource.lastUpdated) resource.lastUpdated = new SimpleDateFormat('yyyy-MM-dd').parse(resource.lastUpdated)
        resource
    }

    static String render(ConfigObject config, Map instance) {
        new gsp_mdbaHub_datasetsshowDataResource_gsp().render(instance: instance, grailsApplication: [config: config])
    }
}
