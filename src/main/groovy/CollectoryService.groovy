/**
 * The app's service for data resource pages: the address and contact rules the page relies on.
 */
class CollectoryService {
    static final List ADDRESS_PARTS = ['street', 'city', 'state', 'postcode', 'country']

    /** True when none of the printed parts of the address is set to more than blanks. */
    boolean isAddressEmpty(address) {
        !ADDRESS_PARTS.any { address?."${it}"?.toString()?.trim() }
    }

    /** The contacts that may be shown to the public, the primary ones first, each group in its order. */
    List getPublicContactsPrimaryFirst(contacts) {
        List shown = (contacts ?: []).findAll { it.publish }
        shown.findAll { it.primaryContact } + shown.findAll { !it.primaryContact }
    }
}
