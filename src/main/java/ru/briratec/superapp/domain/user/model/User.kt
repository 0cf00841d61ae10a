/*
 * Bundles a user's identity, profile, contacts, documents and password status. Each editable
 * getter builds a new UserEdit object on every read.
 */
package ru.briratec.superapp.domain.user.model

data class User(
    val openId: OpenId,
    val profile: Profile,
    val contacts: Contacts,
    val documents:List<UserDocument>?,
    val pwdStatus:PwdStatus?
) {

    val editableProfile: UserEdit.Profile
        get() {
            return profile.toProfileEdit()
        }

    val editableContacts: UserEdit.Contacts
        get() {
            return contacts.toContactsEdit()
        }

    val editableDocuments: UserEdit.Documents
        get() = UserEdit.Documents((documents?.toMutableList() ?: mutableListOf()))
}
