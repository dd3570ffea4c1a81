/*
 * Checks CollectoryService's rules for an empty address and for the order of public contacts on
 * plain maps.
 */
import org.junit.Test

class CollectoryServiceTest {
    CollectoryService service = new CollectoryService()

    @Test
    void addressIsEmptyUnlessAPrintedPartIsSet() {
        assert service.isAddressEmpty([street: null, city: null])
        assert service.isAddressEmpty([street: ' ', postcode: ''])
        assert !service.isAddressEmpty([country: 'Australia'])
    }

    @Test
    void publicContactsComePrimaryFirstInTheirOrder() {
        List contacts = [[name: 'a', publish: true], [name: 'b', publish: false, primaryContact: true],
                         [name: 'c', publish: true, primaryContact: true], [name: 'd', publish: true]]
        // b is primary but unpublished, so it is dropped; c leads as the only published primary,
        // then a and d follow in their given order.
        assert service.getPublicContactsPrimaryFirst(contacts)*.name == ['c', 'a', 'd']
        assert service.getPublicContactsPrimaryFirst(null) == []
    }
}
