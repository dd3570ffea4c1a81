/*
 * Renders the data access section of a data resource page: a link to the records of `instance`,
 * searched in the records service by the field named in `facet`.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_mdbaHub_datasets_dataAccess_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/datasets/_dataAccess.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
printHtmlPart(0)
expressionOut.print(grailsApplication.config.biocacheServicesUrl)
printHtmlPart(1)
expressionOut.print(facet)
printHtmlPart(2)
expressionOut.print(instance.uid)
printHtmlPart(3)
}
public static final String EXPRESSION_CODEC = "html"
}
