import java.text.SimpleDateFormat

/**
 * The app's own tags, in the namespace mdba, as the data resource page calls them. Values taken
 * from attributes are HTML-encoded here; bodies come already encoded from the page.
 */
class MdbaTagLib {
    static namespace = 'mdba'

    static final Map LICENSE_NAMES = [
            'CC BY'      : 'Creative Commons Attribution',
            'CC BY-SA'   : 'Creative Commons Attribution-ShareAlike',
            'CC BY-ND'   : 'Creative Commons Attribution-NoDerivs',
            'CC BY-NC'   : 'Creative Commons Attribution-NonCommercial',
            'CC BY-NC-SA': 'Creative Commons Attribution-NonCommercial-ShareAlike',
            'CC BY-NC-ND': 'Creative Commons Attribution-NonCommercial-NoDerivs',
            'CC0'        : 'Creative Commons Zero (public domain)']

    def grailsApplication

    /** The page title: the body (the resource name) and the site's name. */
    def pageTitle = { attrs, body ->
        out << body() << ' | Data Hub'
    }

    /** A link to the page of each institution, separated by commas. */
    def getInstitutionLink = { attrs, body ->
        out << attrs.institutions.collect {
            "<a href=\"${html(grailsApplication.config.contextPath ?: '')}/datasets/show/${html(it.uid)}\">${html(it.name)}</a>"
        }.join(', ')
    }

    /** The body, only when the value is set (Groovy truth). */
    def valueOrOtherwise = { attrs, body ->
        if (attrs.value) out << body()
    }

    /** The body as paragraphs, one for each line that has text, with the class pClass where given. */
    def formattedText = { attrs, body ->
        String open = attrs.pClass ? "<p class=\"${html(attrs.pClass)}\">" : '<p>'
        body().toString().readLines()*.trim().findAll().each { out << open << it << '</p>' }
    }

    /** The line saying what this resource contributes and how far, wrapped in the element tag. */
    def dataResourceContribution = { attrs, body ->
        String tag = attrs.tag ?: 'span'
        out << "<${tag} class=\"contribution\">This resource contributes ${html(attrs.resourceType)} data;" +
                " its status is ${html(attrs.status)}.</${tag}>"
    }

    /** The content types as a list. */
    def contentTypes = { attrs, body ->
        out << '<ul class="contentTypes">' << attrs.types.collect { "<li>${html(it)}</li>" }.join('') << '</ul>'
    }

    /** The licence's name, or its code when the name is not known, followed by its version. */
    def displayLicenseType = { attrs, body ->
        if (attrs.type) {
            out << html(LICENSE_NAMES[attrs.type] ?: attrs.type)
            if (attrs.version) out << ' ' << html(attrs.version)
        }
    }

    /** The link to the public archive when it is available, else a note that there is none. */
    def downloadPublicArchive = { attrs, body ->
        if (attrs.available) {
            String url = "${grailsApplication.config.grails.serverURL}/archives/${attrs.uid}.zip"
            out << "<p><a class=\"public-archive\" href=\"${html(url)}\">Download the public archive</a></p>"
        } else {
            out << '<p>No public archive is available for this resource.</p>'
        }
    }

    /** The map of this resource's records, drawn by the records service. */
    def recordsMapDirect = { attrs, body ->
        String url = "${grailsApplication.config.biocacheServicesUrl}/density/map?q=data_resource_uid:${attrs.uid}"
        out << "<img class=\"recordsMap\" src=\"${html(url)}\" alt=\"Map of the records of this resource\"/>"
    }

    /** The date the resource was last updated; nothing when there is none. */
    def lastUpdated = { attrs, body ->
        if (attrs.date) {
            out << '<p class="lastUpdated">Last updated: ' << new SimpleDateFormat('d MMMM yyyy', Locale.ENGLISH).format(attrs.date) << '</p>'
        }
    }

    /** A mail link to the address in the body. */
    def emailLink = { attrs, body ->
        String address = body()
        out << "<a href=\"mailto:${address}\">${address}</a>"
    }

    /** The value, only when it is not blank. */
    def ifNotBlank = { attrs, body ->
        if (attrs.value?.toString()?.trim()) out << html(attrs.value)
    }

    private static String html(Object value) {
        value.toString().replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
                .replace('"', '&quot;').replace("'", '&#39;')
    }
}
