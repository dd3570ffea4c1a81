/*
 * Renders the contacts section of a data resource page: each contact in `contacts`, with its name,
 * and its role, email and phone where set.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_mdbaHub_datasets_contacts_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/datasets/_contacts.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
if(true && (contacts)) {
printHtmlPart(0)
for( c in (contacts) ) {
printHtmlPart(1)
expressionOut.print(c.name)
printHtmlPart(2)
if(true && (c.role)) {
printHtmlPart(3)
expressionOut.print(c.role)
}
if(true && (c.email)) {
printHtmlPart(3)
createTagBody(2, {->
expressionOut.print(c.email)
})
invokeTag('emailLink','mdba',9,[:],2)
}
if(true && (c.phone)) {
printHtmlPart(3)
expressionOut.print(c.phone)
}
printHtmlPart(4)
}
printHtmlPart(5)
}
}
public static final String EXPRESSION_CODEC = "html"
}
