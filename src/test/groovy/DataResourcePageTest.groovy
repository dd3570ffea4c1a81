/*
 * Renders the sample data resource page through RenderPage and checks its HTML, once end to end
 * through main and then with fields of the sample resource changed to test the tags' rules on
 * blank, missing and unknown values and the fallback to the provider's address.
 */
import org.junit.Test

class DataResourcePageTest {
    static final File CONFIG = new File('stubs/sample/Config.groovy')
    static final File RESOURCE = new File('stubs/sample/resource.json')

    private static String render(Map changes) {
        // Map plus Map gives a new map in which the keys of changes override those read from the
        // file, so each test alters only the fields it names.
        Map instance = RenderPage.readResource(RESOURCE) + changes
        RenderPage.render(new ConfigSlurper().parse(CONFIG.toURI().toURL()), instance)
    }

    @Test
    void startPrintsTheSampleResourcePage() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream()
        PrintStream saved = System.out
        // main writes the page with print, so standard output is swapped for a UTF-8 buffer, and
        // the finally block restores it even when rendering throws.
        System.out = new PrintStream(bytes, true, 'UTF-8')
        try {
            RenderPage.main(CONFIG.path, RESOURCE.path)
        } finally {
            System.out = saved
        }
        String html = bytes.toString('UTF-8')
        assert html.contains('<title>River Red Gum Survey | Data Hub</title>')
        assert html.contains('<p class="acronym">Acronym: RRGS</p>')
        assert html.contains('<p class="license">Creative Commons Attribution-NonCommercial 3.0</p>')
        assert html.contains('dr7.zip">Download the public archive</a>')
        assert html.contains('Last updated: 12 April 2016')
        assert html.contains('<p>1 River Road<br/>')
        assert html.contains('occurrences/search?q=data_resource_uid:dr7"')
        assert html.indexOf('Bob Ray') < html.indexOf('Ann Lee') && !html.contains('Hidden Person')
        assert html.trim().endsWith('</body>\n</html>')
    }

    @Test
    void tagsKeepTheirTruthLicenceAndArchiveRules() {
        String html = render(acronym: '', phone: null, licenseType: 'CC0', licenseVersion: null, publicArchiveAvailable: false)
        assert !html.contains('Acronym:')
        assert !html.contains('null')
        assert html.contains('<p class="license">Creative Commons Zero (public domain)</p>')
        assert html.contains('<p>No public archive is available for this resource.</p>')
        // An unknown licence code is printed as it stands, still followed by the sample's version.
        assert render(licenseType: 'Own terms').contains('<p class="license">Own terms 3.0</p>')
    }

    @Test
    void locationFallsBackToTheProviderAddress() {
        assert render(address: [street: ' ']).contains('<p>2 Lab Lane<br/>')
        String html = render(address: null, dataProvider: [uid: 'dp3', name: 'Floodplain Research Group'])
        assert !html.contains('<h3>Location</h3>')
    }
}
