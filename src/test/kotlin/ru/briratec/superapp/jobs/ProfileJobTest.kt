/*
 * Exercises the profile area under Robolectric: the profile tab and logout, editing and validating
 * the profile, biometrics and passcodes, documents, terms and the tech-support letter. An
 * in-memory AndroidKeyStore provider is added before each test and removed after it, with its key
 * map cleared. It serves JCA lookups of the "AndroidKeyStore" keystore and its AES KeyGenerator.
 * Each test first calls signIn(), which logs in and stores the user locally, then drives view
 * models from Koin or the Compose edit screen. The tests check view-model state, the backend's
 * stored user and the local database copy.
 */
package ru.briratec.superapp.jobs

import android.content.Context
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.spec.SecretKeySpec
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.superapp.domain.auth.GetAndSaveUserUseCase
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.domain.user.GetUserFromDbUseCase
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.profile.ProfileRoute
import ru.briratec.superapp.ui.profile.agreement.AgreementViewModel
import ru.briratec.superapp.ui.profile.documents.ProfileUserDocumentsViewModel
import ru.briratec.superapp.ui.profile.editprofile.EditProfileViewModel
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileContentState
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileValidationErrorState
import ru.briratec.superapp.ui.profile.mainprofile.ProfileViewModel
import ru.briratec.superapp.ui.profile.settings.SettingsFlowActivity
import ru.briratec.superapp.ui.profile.settings.SettingsViewModel
import ru.briratec.superapp.ui.profile.techsupport.TechSupportViewModel
import ru.briratec.superapp.ui.security.passcode.PasscodeEvent
import ru.briratec.superapp.ui.security.passcode.PasscodeViewModel

/** The profile tab and logout; editing the profile; biometrics and a new passcode; terms, signed documents, tech support, contacts. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest : BackendJobTest() {

    @Before
    fun addKeyStore() {
        // Adds the provider for this test only; dropKeyStore removes it again, so every test
        // starts with a fresh registration.
        Security.addProvider(AndroidKeyStore())
    }

    @After
    fun dropKeyStore() {
        // Removal is by name, which is why the provider is constructed with the name
        // "AndroidKeyStore".
        Security.removeProvider("AndroidKeyStore")
        // keys lives in the companion object and is shared by every provider instance, so it must
        // be cleared or keys would pass from one test to the next.
        AndroidKeyStore.keys.clear()
    }

    /** The device's AndroidKeyStore, which Robolectric lacks: the AES keys its KeyGenerator makes, kept by alias. */
    class AndroidKeyStore : Provider("AndroidKeyStore", 1.0, "ключи в памяти") {
        init {
            // The JCA creates the class named here by reflection when the "AndroidKeyStore"
            // keystore is requested, which needs a public no-argument constructor.
            put("KeyStore.AndroidKeyStore", Keys::class.java.name)
            // Registers Generator for AES key generation under this provider.
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Generator : KeyGeneratorSpi() {
            private var alias = ""
            override fun engineInit(random: SecureRandom?) = Unit
            override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
            /**
             * Takes the alias from the KeyGenParameterSpec; any other kind of spec throws
             * ClassCastException.
             */
            override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
            /**
             * Makes a 256-bit key from 32 random bytes and stores it under the alias, replacing
             * any earlier key with the same alias.
             */
            override fun engineGenerateKey() = SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
        }

        class Keys : KeyStoreSpi() {
            /**
             * Returns null for an unknown alias; the password is ignored.
             */
            override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
            override fun engineContainsAlias(alias: String) = alias in keys
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
            override fun engineSize() = keys.size
            override fun engineIsKeyEntry(alias: String) = alias in keys
            /**
             * Loading does nothing because the shared map is itself the store.
             */
            override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
            /**
             * No certificates are kept, so all certificate queries answer null or false.
             */
            override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String): Certificate? = null
            override fun engineGetCreationDate(alias: String): Date? = null
            /**
             * Keys can enter only through Generator; setting one directly throws
             * IllegalStateException.
             */
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = error("только KeyGenerator")
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = error("только KeyGenerator")
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = error("только KeyGenerator")
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
            /**
             * Storing does nothing because nothing is persisted outside the map.
             */
            override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        }

        companion object { val keys = mutableMapOf<String, Key>() }
    }


    /** Signs in and stores the user, as the greeting screen does. */
    private fun signIn() {
        assertNull(login())
        // Fetches the user from the server and saves it, so screens that read the user from the
        // database find it.
        runBlocking { get<GetAndSaveUserUseCase>().execute(Unit) }
    }

    @Test
    fun `the profile tab shows the user, logout ends the session`() {
        signIn()
        val vm = get<ProfileViewModel>()
        // An observer keeps the LiveData active for the whole test.
        vm.userLiveData.observeForever {}
        // The family name shown comes from the user that signIn() stored.
        assertEquals("Петров", await("пользователь") { vm.userLiveData.value }.profile.familyName)
        // Waits for the content state before logging out.
        await("сценарий пользователя") { vm.contentStateLiveData.value as? ContentState.Content }

        vm.onLogout()
        // takeIf turns false into null, so the wait lasts until the user value is cleared.
        await("выход") { (vm.userLiveData.value == null).takeIf { it } }
        // The server's logout goes with the push token, which Firebase can't give here (no project); the app logs out anyway.
        assertFalse(get<SessionManager>().getCurrentSession().isAuthorized)
    }

    @Test
    fun `an edited profile is sent to the server and stored on the phone`() {
        signIn()
        // The profile tab's edit button opens the edit screen in its own activity.
        val screen = show(SettingsFlowActivity::class.java, SettingsFlowActivity.newIntent(
            ApplicationProvider.getApplicationContext(), ProfileRoute.EDIT_PROFILE_ROUTE)).window.decorView
        // Editable fields are the compose nodes with a SetText action, in screen order: family
        // name, given name, patronymic, e-mail.
        fun fields() = composeNodes(screen).filter { SemanticsActions.SetText in it.config }
        // texts.last() is taken as each field's current text, and the wait lasts until the profile
        // has filled all four.
        awaitUntil("профиль") { fields().map { it.texts.last() } == listOf("Петров", "Иван", "Сергеевич", "ivan.petrov@example.com") }
        // Index 1 is the given name and index 3, below, is the e-mail.
        fields()[1].type("Пётр")
        fields()[3].type("petr@example.com")
        awaitUntil("набранное в полях") { fields().map { it.texts.last() } == listOf("Петров", "Пётр", "Сергеевич", "petr@example.com") }
        tap(screen, "Сохранить")
        // Waits until the backend's single user carries the new given name.
        awaitUntil("отправка") { backend.store.users.single().profile["given_name"] == "Пётр" }

        val saved = backend.store.users.single().profile
        assertEquals("petr@example.com", saved["contact_email"])
        // Only the first 10 characters, yyyy-MM-dd, are compared, so the birthdate must reach the
        // server unchanged.
        assertEquals("1985-04-12", saved["birthdate"].toString().take(10))
        // The local database copy is updated too, not only the server's.
        assertEquals("Пётр", runBlocking { get<GetUserFromDbUseCase>().execute(Unit) }!!.profile.givenName)
    }

    @Test
    fun `a latin name or a bad e-mail keeps the profile from being saved`() {
        signIn()
        val vm = get<EditProfileViewModel>()
        await("профиль") { vm.infoState as? EditProfileContentState.SuccessfullyLoadedProfile }
        // A Latin name sets the Cyrillic-only error and makes the form invalid as a whole.
        vm.onFirstNameChanged("Ivan")
        assertEquals(EditProfileValidationErrorState.INVALID_CHARACTER_WRITE_IN_CYRILLIC, vm.firstNameValidationStateFlow.value)
        assertFalse(vm.isAllFieldsValidFlow.value)
        vm.onFirstNameChanged("Иван")
        // "ivan@" has no domain, so the e-mail is invalid and the form stays invalid.
        vm.onEmailChanged("ivan@")
        assertFalse(vm.isEmailValidFlow.value)
        assertFalse(vm.isAllFieldsValidFlow.value)
        vm.onEmailChanged("ivan@example.com")
        // With a Cyrillic name and a full address, every field is valid.
        assertTrue(vm.isAllFieldsValidFlow.value)
    }

    @Test
    fun `biometrics switched on in settings unlock the app, a changed passcode replaces the old one`() {
        signIn()
        val settings = get<SettingsViewModel>()
        settings.onBiometryEnable(true)
        // Waits until the settings state reports biometry enabled.
        await("биометрия включена") { settings.stateLiveData.value?.isBiometryEnabled?.takeIf { it } }

        val events = mutableListOf<PasscodeEvent>()
        // n is taken before observing, so the awaited event is the first one this view model
        // emits, even though observers of earlier view models stay registered. peekContent reads
        // each event without consuming it.
        fun PasscodeViewModel.next(action: PasscodeViewModel.() -> Unit): PasscodeEvent {
            val n = events.size
            eventLiveData.observeForever { events += it.peekContent() }
            action()
            return await("событие экрана кода") { events.getOrNull(n) }
        }
        // With biometry enabled, a biometric login succeeds.
        assertEquals(PasscodeEvent.Login, get<PasscodeViewModel> { parametersOf(null, true) }.next { onBiometryLogin() })
        assertEquals(PasscodeEvent.Saved, get<PasscodeViewModel> { parametersOf("2468", true) }.next { onSaveNewPasscode("2468") })
        // After the passcode is changed to 2468, the code 1357 is rejected.
        assertEquals(PasscodeEvent.InvalidPasscode, get<PasscodeViewModel> { parametersOf(null, true) }.next { onLogin("1357") })
        assertEquals(PasscodeEvent.Login, get<PasscodeViewModel> { parametersOf(null, true) }.next { onLogin("2468") })
        // Biometric login still works after the passcode change.
        assertEquals(PasscodeEvent.Login, get<PasscodeViewModel> { parametersOf(null, true) }.next { onBiometryLogin() })
    }

    @Test
    fun `terms, signed documents and the tech-support letter`() {
        signIn()
        val terms = get<AgreementViewModel>()
        assertEquals("Пользовательское соглашение", await("соглашение") { terms.stateLiveData.value?.termsOfUse }.title)

        val docs = get<ProfileUserDocumentsViewModel>()
        // Each poll takes the flow's first value and waits until it carries documents.
        val list = await("документы") { runBlocking { docs.documentsFlow.first() }.documents }
        assertEquals(listOf("Пользовательское соглашение", "Согласие на обработку персональных данных"), list.map { it.title })
        // Every document link points to a PDF file.
        assertTrue(list.all { it.url.endsWith(".pdf") })

        val letter = get<TechSupportViewModel>().getErrorInApplicationString()
        // The support letter contains the signed-in user's full name and phone number; the letter
        // itself is the failure message.
        assertTrue(letter, "Петров Иван Сергеевич" in letter && "79990000001" in letter)

        // The contacts screen opens the PDF that ships in the app's assets.
        assertEquals("%PDF-", String(ApplicationProvider.getApplicationContext<Context>().assets.open("contacts.pdf").use { it.readNBytes(5) }))
    }
}
