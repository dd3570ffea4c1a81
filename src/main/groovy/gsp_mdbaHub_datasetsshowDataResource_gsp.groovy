/*
 * Renders the detail page for one data resource held in `instance`: fixed markup is written with
 * printHtmlPart, and dynamic values go through expressionOut. The head sets the layout meta tag
 * from configuration and builds the title from the resource name. It also queues a head script
 * that receives the context path, the BIE base URL and a logger-links flag. The body is captured
 * for the layout and shows provider links, descriptions, citation, rights, usage, download, map,
 * image, data access, location, contacts and links. A closing script block is seeded with service
 * URLs and the resource uid, and configuration flags switch several sections on or off.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_mdbaHub_datasetsshowDataResource_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/datasets/showDataResource.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
// Exposes the collectoryService bean as a page variable; the address checks and contact ordering
// further down call it, so this set has to run before the body.
invokeTag('set','g',2,['var':("collectoryService"),'bean':("collectoryService")],-1)
printHtmlPart(1)
createTagBody(1, {->
printHtmlPart(2)
invokeTag('captureMeta','sitemesh',5,['gsp_sm_xmlClosingForEmptyTag':("/"),'http-equiv':("Content-Type"),'content':("text/html; charset=UTF-8")],-1)
printHtmlPart(2)
// The layout name comes from skin.layout in configuration, so the decorating layout changes with
// configuration rather than with this page.
invokeTag('captureMeta','sitemesh',6,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.skin.layout)],-1)
printHtmlPart(2)
// The title is built from the inside out: the innermost body prints instance.name, then pageTitle,
// captureTitle and wrapTitleTag each wrap the output of the level below.
createTagBody(2, {->
createTagBody(3, {->
createTagBody(4, {->
expressionOut.print(instance.name)
})
invokeTag('pageTitle','mdba',7,[:],4)
})
invokeTag('captureTitle','sitemesh',7,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',7,[:],2)
printHtmlPart(2)
createTagBody(2, {->
printHtmlPart(3)
expressionOut.print(grailsApplication.config.contextPath)
printHtmlPart(4)
expressionOut.print(grailsApplication.config.bie.baseURL)
printHtmlPart(5)
// Prints the negation of the flag's string value, so disableLoggerLinks set to "true" writes false
// into the script and any other string writes true.
expressionOut.print(! grailsApplication.config.disableLoggerLinks.toBoolean())
printHtmlPart(6)
})
invokeTag('script','r',29,['disposition':("head")],2)
printHtmlPart(2)
invokeTag('require','r',30,['modules':("collectory")],-1)
printHtmlPart(2)
invokeTag('require','r',31,['modules':("jquery, fancybox, jquery_jsonp, jstree, jquery_ui_custom, charts, datadumper")],-1)
printHtmlPart(0)
})
invokeTag('captureHead','sitemesh',32,[:],1)
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(7)
expressionOut.print(instance.name)
printHtmlPart(8)
// dp holds the data provider and may be null, so later uses either test it first or go through
// safe navigation.
invokeTag('set','g',39,['var':("dp"),'value':(instance.dataProvider)],-1)
printHtmlPart(9)
// The leading true has no effect; each condition on this page depends only on the Groovy truth of
// its second operand, so null, empty strings and empty collections all count as false.
if(true && (dp)) {
printHtmlPart(10)
createTagBody(3, {->
expressionOut.print(dp.name)
})
invokeTag('link','g',41,['action':("show"),'id':(dp.uid)],3)
printHtmlPart(11)
}
printHtmlPart(9)
// The consumer institutions are handed to getInstitutionLink as a whole collection and are only
// shown when that collection is non-empty.
if(true && (instance.linkedRecordConsumers)) {
printHtmlPart(10)
invokeTag('getInstitutionLink','mdba',44,['institutions':(instance.linkedRecordConsumers)],-1)
printHtmlPart(11)
}
printHtmlPart(9)
createTagBody(2, {->
printHtmlPart(12)
expressionOut.print(instance.acronym)
printHtmlPart(13)
})
// valueOrOtherwise receives the acronym both as its value and as a body that prints it; the tag
// decides whether that body is emitted.
invokeTag('valueOrOtherwise','mdba',47,['value':(instance.acronym)],2)
printHtmlPart(9)
if(true && (instance.guid)) {
printHtmlPart(14)
invokeTag('message','g',50,['code':("public.lsid")],-1)
printHtmlPart(15)
}
printHtmlPart(16)
invokeTag('message','g',55,['code':("public.lsidtext.link")],-1)
printHtmlPart(17)
invokeTag('message','g',57,['code':("public.lsidtext.des")],-1)
printHtmlPart(18)
// The provider's logo wins: the resource's own logo is used only when the provider is missing or
// has no logo file.
if(true && (dp?.logoRef?.file)) {
printHtmlPart(19)
createTagBody(3, {->
printHtmlPart(20)
expressionOut.print(resource(absolute:'true', dir:'data/dataProvider/', file:dp.logoRef.file))
printHtmlPart(21)
})
invokeTag('link','g',68,['action':("show"),'id':(dp.uid)],3)
printHtmlPart(9)
}
else if(true && (instance?.logoRef?.file)) {
printHtmlPart(22)
expressionOut.print(resource(absolute:'true', dir:'data/dataResource/', file:instance.logoRef.file))
printHtmlPart(23)
}
printHtmlPart(24)
// The description heading appears when at least one of the three texts is present; each text is
// then rendered on its own, only if it is set.
if(true && (instance.pubDescription || instance.techDescription || instance.focus)) {
printHtmlPart(25)
invokeTag('message','g',80,['code':("public.des")],-1)
printHtmlPart(26)
}
printHtmlPart(27)
if(true && (instance.pubDescription)) {
printHtmlPart(9)
createTagBody(3, {->
expressionOut.print(instance.pubDescription)
})
invokeTag('formattedText','mdba',83,[:],3)
printHtmlPart(27)
}
printHtmlPart(27)
if(true && (instance.techDescription)) {
printHtmlPart(9)
createTagBody(3, {->
expressionOut.print(instance.techDescription)
})
invokeTag('formattedText','mdba',86,[:],3)
printHtmlPart(27)
}
printHtmlPart(27)
if(true && (instance.focus)) {
printHtmlPart(9)
createTagBody(3, {->
expressionOut.print(instance.focus)
})
invokeTag('formattedText','mdba',89,[:],3)
printHtmlPart(27)
}
printHtmlPart(27)
// The contribution line needs both resourceType and status; if either is missing, the line is left
// out.
if(true && (instance.resourceType && instance.status)) {
printHtmlPart(9)
invokeTag('dataResourceContribution','mdba',93,['resourceType':(instance.resourceType),'status':(instance.status),'tag':("p")],-1)
printHtmlPart(27)
}
printHtmlPart(28)
if(true && (instance.contentTypes)) {
printHtmlPart(25)
invokeTag('message','g',96,['code':("public.sdr.content.label02")],-1)
printHtmlPart(11)
invokeTag('contentTypes','mdba',97,['types':(instance.contentTypes)],-1)
printHtmlPart(27)
}
printHtmlPart(29)
invokeTag('message','g',99,['code':("public.sdr.content.label03")],-1)
printHtmlPart(26)
// With no citation, a fixed fallback message is shown instead of the formatted text.
if(true && (instance.citation)) {
printHtmlPart(9)
createTagBody(3, {->
expressionOut.print(instance.citation)
})
invokeTag('formattedText','mdba',101,[:],3)
printHtmlPart(27)
}
else {
printHtmlPart(30)
invokeTag('message','g',104,['code':("public.sdr.content.des01")],-1)
printHtmlPart(31)
}
printHtmlPart(28)
// The rights heading and the rights text are written when either field is set, so a resource with
// only creativeCommons still shows the rights block; the licence line is added only when
// creativeCommons is set.
if(true && (instance.rights || instance.creativeCommons)) {
printHtmlPart(25)
invokeTag('message','g',108,['code':("public.sdr.content.label04")],-1)
printHtmlPart(11)
createTagBody(3, {->
expressionOut.print(instance.rights)
})
invokeTag('formattedText','mdba',109,[:],3)
printHtmlPart(9)
if(true && (instance.creativeCommons)) {
printHtmlPart(32)
invokeTag('displayLicenseType','mdba',112,['type':(instance.licenseType),'version':(instance.licenseVersion)],-1)
printHtmlPart(33)
}
printHtmlPart(27)
}
printHtmlPart(28)
if(true && (instance.dataGeneralizations)) {
printHtmlPart(25)
invokeTag('message','g',116,['code':("public.sdr.content.label05")],-1)
printHtmlPart(11)
createTagBody(3, {->
expressionOut.print(instance.dataGeneralizations)
})
invokeTag('formattedText','mdba',118,[:],3)
printHtmlPart(27)
}
printHtmlPart(28)
if(true && (instance.informationWithheld)) {
printHtmlPart(25)
invokeTag('message','g',121,['code':("public.sdr.content.label06")],-1)
printHtmlPart(11)
createTagBody(3, {->
expressionOut.print(instance.informationWithheld)
})
invokeTag('formattedText','mdba',123,[:],3)
printHtmlPart(27)
}
printHtmlPart(28)
// The download limit is printed between two message fragments, so a limit of 0 hides the whole
// block under Groovy truth.
if(true && (instance.downloadLimit)) {
printHtmlPart(25)
invokeTag('message','g',126,['code':("public.sdr.content.label07")],-1)
printHtmlPart(34)
invokeTag('message','g',127,['code':("public.sdr.content.des02")],-1)
printHtmlPart(35)
expressionOut.print(instance.downloadLimit)
printHtmlPart(35)
invokeTag('message','g',129,['code':("public.sdr.content.des03")],-1)
printHtmlPart(31)
}
printHtmlPart(36)
// The heading is shown only for websites that have lastChecked or dataCurrency. For example, a
// "records" resource never shows it, even with both fields set.
if(true && (instance.resourceType == "website" && (instance.lastChecked || instance.dataCurrency))) {
printHtmlPart(25)
invokeTag('message','g',134,['code':("public.sdr.content.label08")],-1)
printHtmlPart(37)
}
printHtmlPart(28)
// Usage statistics need logger links enabled and a website or records type. For example, a
// "records" resource with disableLoggerLinks "false" shows the block, and a website also gets the
// extra part written at the next check.
if(true && (! grailsApplication.config.disableLoggerLinks.toBoolean()
&& (instance.resourceType == "website"
|| instance.resourceType == "records"))) {
printHtmlPart(38)
invokeTag('message','g',142,['code':("public.sdr.usagestats.labe")],-1)
printHtmlPart(39)
invokeTag('message','g',143,['code':("public.usage.des")],-1)
printHtmlPart(40)
if(true && (instance.resourceType == "website")) {
printHtmlPart(41)
}
printHtmlPart(42)
}
printHtmlPart(28)
if(true && (instance.resourceType == "records")) {
printHtmlPart(25)
invokeTag('message','g',150,['code':("public.sdr.content.label09")],-1)
printHtmlPart(43)
invokeTag('message','g',156,['code':("public.sdr.content.des04")],-1)
printHtmlPart(44)
invokeTag('message','g',157,['code':("public.sdr.content.des05")],-1)
printHtmlPart(45)
invokeTag('downloadPublicArchive','mdba',161,['uid':(instance.uid),'available':(instance.publicArchiveAvailable)],-1)
printHtmlPart(42)
}
printHtmlPart(27)
if(true && (instance.resourceType == "records")) {
printHtmlPart(46)
// The overview map is skipped when disableOverviewMap is truthy, and it is shown when that key is
// unset.
if(true && (!grailsApplication.config.disableOverviewMap)) {
printHtmlPart(47)
invokeTag('message','g',165,['code':("public.sdr.content.label10")],-1)
printHtmlPart(48)
invokeTag('recordsMapDirect','mdba',166,['uid':(instance.uid)],-1)
printHtmlPart(19)
}
printHtmlPart(49)
}
printHtmlPart(27)
invokeTag('lastUpdated','mdba',170,['date':(instance.lastUpdated)],-1)
printHtmlPart(50)
if(true && (instance.imageRef && instance.imageRef.file)) {
printHtmlPart(51)
expressionOut.print(instance.imageRef?.file)
printHtmlPart(52)
expressionOut.print(resource(absolute:'true', dir:'data/dataResource/', file:instance.imageRef?.file))
printHtmlPart(53)
createTagBody(3, {->
expressionOut.print(instance.imageRef?.caption)
})
invokeTag('formattedText','mdba',179,['pClass':("caption")],3)
printHtmlPart(19)
createTagBody(3, {->
printHtmlPart(54)
expressionOut.print(instance.imageRef?.attribution)
printHtmlPart(55)
})
invokeTag('valueOrOtherwise','mdba',183,['value':(instance.imageRef?.attribution)],3)
printHtmlPart(19)
createTagBody(3, {->
printHtmlPart(54)
expressionOut.print(instance.imageRef?.copyright)
printHtmlPart(55)
})
invokeTag('valueOrOtherwise','mdba',185,['value':(instance.imageRef?.copyright)],3)
printHtmlPart(42)
}
printHtmlPart(56)
// The dataAccess template receives the resource and the facet name data_resource_uid, which it can
// use to filter queries to this resource.
invokeTag('render','g',188,['template':("dataAccess"), 'model':([instance: instance, facet: "data_resource_uid"])],-1)
printHtmlPart(57)
// address starts as the resource's own address and may be replaced by the provider's address
// below.
invokeTag('set','g',190,['var':("address"),'value':(instance.address)],-1)
printHtmlPart(27)
// The null test comes first, so isAddressEmpty is only called with a non-null address; a null or
// empty resource address falls back to the provider's address when a provider exists.
if(true && (address == null || collectoryService.isAddressEmpty(address))) {
printHtmlPart(9)
if(true && (instance.dataProvider)) {
printHtmlPart(19)
invokeTag('set','g',195,['var':("address"),'value':(instance.dataProvider?.address)],-1)
printHtmlPart(9)
}
printHtmlPart(27)
}
printHtmlPart(28)
// The same test is repeated after the fallback, because the provider's address can also be null or
// empty; in that case the whole location block is skipped.
if(true && (!(address == null || collectoryService.isAddressEmpty(address)))) {
printHtmlPart(58)
invokeTag('message','g',199,['code':("public.location")],-1)
printHtmlPart(59)
if(true && (!collectoryService.isAddressEmpty(address))) {
printHtmlPart(60)
createTagBody(4, {->
expressionOut.print(address?.street)
printHtmlPart(61)
})
invokeTag('valueOrOtherwise','mdba',203,['value':(address?.street)],4)
printHtmlPart(62)
createTagBody(4, {->
expressionOut.print(address?.city)
printHtmlPart(61)
})
invokeTag('valueOrOtherwise','mdba',207,['value':(address?.city)],4)
printHtmlPart(62)
createTagBody(4, {->
expressionOut.print(address?.state)
})
invokeTag('valueOrOtherwise','mdba',209,['value':(address?.state)],4)
printHtmlPart(62)
createTagBody(4, {->
expressionOut.print(address?.postcode)
printHtmlPart(61)
})
invokeTag('valueOrOtherwise','mdba',211,['value':(address?.postcode)],4)
printHtmlPart(62)
createTagBody(4, {->
expressionOut.print(address?.country)
printHtmlPart(61)
})
invokeTag('valueOrOtherwise','mdba',213,['value':(address?.country)],4)
printHtmlPart(63)
}
printHtmlPart(64)
if(true && (instance.email)) {
createTagBody(4, {->
expressionOut.print(instance.email)
})
invokeTag('emailLink','mdba',215,[:],4)
printHtmlPart(61)
}
printHtmlPart(19)
// The phone number is passed to ifNotBlank as a value rather than as a body.
invokeTag('ifNotBlank','mdba',215,['value':(instance.phone)],-1)
printHtmlPart(42)
}
printHtmlPart(65)
// Contacts are filtered and reordered by the service before the contacts template renders them.
invokeTag('set','g',217,['var':("contacts"),'value':(collectoryService.getPublicContactsPrimaryFirst(instance.contacts))],-1)
printHtmlPart(27)
invokeTag('render','g',217,['template':("contacts"),'model':([contacts:contacts])],-1)
printHtmlPart(66)
// A species-list resource always gets the list-tool link, even when it has a websiteUrl; other
// types get the website link only when websiteUrl is set.
if(true && (instance.resourceType == 'species-list')) {
printHtmlPart(58)
invokeTag('message','g',221,['code':("public.sdr.content.label12")],-1)
printHtmlPart(67)
// The tool URL and the uid are printed with nothing between them, so any separator has to end the
// configured speciesListToolUrl.
expressionOut.print(grailsApplication.config.speciesListToolUrl)
expressionOut.print(instance.uid)
printHtmlPart(68)
invokeTag('message','g',228,['code':("public.sdr.content.link03")],-1)
printHtmlPart(69)
}
else if(true && (instance.websiteUrl)) {
printHtmlPart(58)
invokeTag('message','g',233,['code':("public.website")],-1)
printHtmlPart(67)
expressionOut.print(instance.websiteUrl)
printHtmlPart(68)
invokeTag('message','g',236,['code':("public.sdr.content.link04")],-1)
printHtmlPart(69)
}
printHtmlPart(70)
expressionOut.print(grailsApplication.config.biocacheServicesUrl)
printHtmlPart(71)
expressionOut.print(grailsApplication.config.grails.serverURL)
printHtmlPart(72)
expressionOut.print(grailsApplication.config.grails.serverURL)
printHtmlPart(73)
expressionOut.print(instance.uid)
printHtmlPart(74)
// When the hub filter is configured, it is printed into the script at each of three places; when
// it is not, those parts are left out.
if(true && (grailsApplication.config.mdba.mdbaDataHubFilter)) {
printHtmlPart(75)
expressionOut.print(grailsApplication.config.mdba.mdbaDataHubFilter)
printHtmlPart(76)
}
printHtmlPart(77)
expressionOut.print(instance.uid)
printHtmlPart(78)
if(true && (grailsApplication.config.mdba.mdbaDataHubFilter)) {
printHtmlPart(75)
expressionOut.print(grailsApplication.config.mdba.mdbaDataHubFilter)
printHtmlPart(76)
}
printHtmlPart(79)
if(true && (grailsApplication.config.mdba.mdbaDataHubFilter)) {
printHtmlPart(75)
expressionOut.print(grailsApplication.config.mdba.mdbaDataHubFilter)
printHtmlPart(76)
}
printHtmlPart(80)
expressionOut.print(instance.uid)
printHtmlPart(81)
expressionOut.print(resource(dir: 'images/map', file: 'single-occurrences.png'))
printHtmlPart(82)
// These comparisons print the literal text true or false into the script, so the client side
// learns whether the resource is a website or a records set.
expressionOut.print(instance.resourceType == "website")
printHtmlPart(83)
expressionOut.print(grailsApplication.config.loggerURL)
printHtmlPart(84)
expressionOut.print(instance.uid)
printHtmlPart(85)
expressionOut.print(instance.name)
printHtmlPart(86)
expressionOut.print(instance.resourceType == "records")
printHtmlPart(83)
expressionOut.print(grailsApplication.config.loggerURL)
printHtmlPart(84)
expressionOut.print(instance.uid)
printHtmlPart(85)
expressionOut.print(instance.name)
printHtmlPart(87)
expressionOut.print(instance.uid)
printHtmlPart(88)
expressionOut.print(instance.uid)
printHtmlPart(89)
expressionOut.print(instance.resourceType == "records")
printHtmlPart(90)
expressionOut.print(instance.uid)
printHtmlPart(91)
})
// The captured body is handed to the layout with the class nav-datasets.
invokeTag('captureBody','sitemesh',395,['class':("nav-datasets")],1)
printHtmlPart(92)
}
/**
 * The tag map is static and shared by every instance of this page; init assigns it on each
 * instance.
 */
public static final Map JSP_TAGS = new HashMap()
protected void init() {
this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1463127140000L
/**
 * Values printed through expressionOut are HTML-encoded, while static parts and tag output are
 * written unencoded.
 */
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "html"
public static final String TAGLIB_CODEC = "none"
}
