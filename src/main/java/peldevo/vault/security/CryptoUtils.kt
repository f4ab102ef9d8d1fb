/*
 * Encrypts and decrypts data with AES in counter mode under a key derived from a password, and
 * authenticates the ciphertext with HMAC-SHA256 in an encrypt-then-MAC layout. Both keys come from
 * one SHA-512 digest of the password, and every MAC here covers the IV first and then the
 * ciphertext. The byte-array encrypt and decrypt keep the IV apart from the ciphertext-plus-tag.
 * encryptStream writes the IV, the ciphertext and the tag to one stream in that order, and
 * decryptStream reads them back in the same order. Two other helpers return a hex SHA-256 of a
 * password and compare input against an access code assembled at call time.
 */
package peldevo.vault.security

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {

    private const val TRANSFORMATION = "AES/CTR/NoPadding"
    private const val ALGORITHM = "AES"
    private const val HMAC_ALGORITHM = "HmacSHA256"
    /**
     * 16 bytes is the AES block size, which is the IV length IvParameterSpec must supply for CTR,
     * so every IV in this object uses it.
     */
    private const val GCM_IV_LENGTH = 16
    private const val HMAC_KEY_SIZE = 32
    private const val HMAC_OUTPUT_SIZE = 32
    private const val XOR_KEY = 0x3A

    /**
     * Each segment holds character codes XORed with XOR_KEY. verifyAccessCode XORs them with the
     * same key again to get the characters back, since x xor k xor k equals x.
     */
    private val accessCodeSegment1 = "cascade".map { it.code xor XOR_KEY }
    private val accessCodeSegment2 = "gamma".map { it.code xor XOR_KEY }
    private val accessCodeSegment3 = "theta".map { it.code xor XOR_KEY }
    private val accessCodeSegment4 = listOf('9').map { it.code xor XOR_KEY }
    private val accessCodeSegment5 = "omega".map { it.code xor XOR_KEY }

    /**
     * SHA-512 yields 64 bytes: bytes 0..31 become the 256-bit AES key and bytes 32..63 the HMAC
     * key. The same password always gives the same pair, which is how decrypt rebuilds the keys
     * that encrypt used.
     */
    private fun deriveKeys(password: String): Pair<SecretKeySpec, SecretKeySpec> {
        val sha512 = MessageDigest.getInstance("SHA-512")
        val hash = sha512.digest(password.toByteArray(Charsets.UTF_8))
        val aesKey = SecretKeySpec(hash.sliceArray(0 until HMAC_KEY_SIZE), ALGORITHM)
        val hmacKey = SecretKeySpec(hash.sliceArray(HMAC_KEY_SIZE until HMAC_KEY_SIZE * 2), HMAC_ALGORITHM)
        return aesKey to hmacKey
    }

    fun decrypt(encryptedDataWithHmac: ByteArray, password: String, iv: ByteArray): ByteArray {
        val (aesKey, hmacKey) = deriveKeys(password)

        // The last 32 bytes are the tag, so for 132 input bytes split is 100. For input under 32
        // bytes split is 0, the whole input is taken as the tag, and because it is shorter than
        // the 32-byte computed MAC the check below throws.
        val split = maxOf(0, encryptedDataWithHmac.size - HMAC_OUTPUT_SIZE)
        val hmacFromFile = encryptedDataWithHmac.copyOfRange(split, encryptedDataWithHmac.size)
        val encryptedData = encryptedDataWithHmac.copyOf(split)

        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(hmacKey)
        mac.update(iv)
        val calculatedHmac = mac.doFinal(encryptedData)

        // Decryption runs only after the tag matches, so a wrong password or an altered byte ends
        // in SecurityException and no plaintext is returned.
        if (!hmacFromFile.contentEquals(calculatedHmac)) {
            throw SecurityException("HMAC validation failed: Data has been tampered with or the key is incorrect.")
        }

        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(iv))
        // With CTR and no padding, the plaintext is exactly as long as encryptedData.
        return cipher.doFinal(encryptedData)
    }

    fun decryptStream(inputStream: InputStream, outputStream: OutputStream, password: String) {
        val iv = ByteArray(GCM_IV_LENGTH)
        // The first 16 bytes of the stream are the IV that encryptStream wrote ahead of the
        // ciphertext.
        inputStream.read(iv)

        val (aesKey, hmacKey) = deriveKeys(password)

        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(iv))

        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(hmacKey)
        mac.update(iv)

        // The tag sits only at the end of the stream, so the rest of the stream is spooled to disk
        // to allow two passes over the ciphertext.
        val tempFile = File.createTempFile("decrypt_buffer", ".tmp")
        try {
            FileOutputStream(tempFile).use { fos ->
                inputStream.fastCopyTo(fos)
            }

            val totalEncryptedSize = tempFile.length()
            // With 132 bytes after the IV, this gives 100 ciphertext bytes, and the 32 bytes after
            // them are the tag.
            val dataBytesToProcess = totalEncryptedSize - HMAC_OUTPUT_SIZE
            var bytesProcessed = 0L

            // The HMAC is checked over the whole file before any plaintext is written.
            FileInputStream(tempFile).use { fis ->
                val buffer = ByteArray(8192)
                var bytesChecked = 0L
                while (bytesChecked < dataBytesToProcess) {
                    // Each read is capped at the bytes left before the tag, so the tag itself
                    // never enters the MAC.
                    val bytesRead = fis.read(buffer, 0, minOf(buffer.size.toLong(), dataBytesToProcess - bytesChecked).toInt())
                    if (bytesRead == -1) break
                    mac.update(buffer, 0, bytesRead)
                    bytesChecked += bytesRead
                }
                val expectedHmac = ByteArray(HMAC_OUTPUT_SIZE)
                // The stream now sits at the tag, which is the last 32 bytes of the file.
                fis.read(expectedHmac)
                if (!expectedHmac.contentEquals(mac.doFinal())) {
                    throw SecurityException("HMAC validation failed. File is corrupt or wrong password.")
                }
            }

            // A fresh stream starts again at the first ciphertext byte for the decrypting pass.
            FileInputStream(tempFile).use { fis ->
                val buffer = ByteArray(8192)
                while (bytesProcessed < dataBytesToProcess) {
                    val bytesToRead = minOf(buffer.size.toLong(), dataBytesToProcess - bytesProcessed).toInt()
                    val bytesRead = fis.read(buffer, 0, bytesToRead)
                    if (bytesRead == -1) break

                    val decryptedChunk = cipher.update(buffer, 0, bytesRead) // Дешифруем
                    if (decryptedChunk != null) {
                        outputStream.write(decryptedChunk)
                    }
                    bytesProcessed += bytesRead
                }

                // Финализируем дешифратор
                val finalDecryptedChunk = cipher.doFinal()
                if (finalDecryptedChunk != null) {
                    outputStream.write(finalDecryptedChunk)
                }
            }
        } finally {
            // This runs both on success and on a failed tag check, so the spooled ciphertext is
            // removed either way.
            tempFile.delete()
        }
    }

    fun encrypt(data: ByteArray, password: String): Pair<ByteArray, ByteArray> {
        val (aesKey, hmacKey) = deriveKeys(password)
        // A new random IV on each call keeps the counter stream from repeating when one password
        // encrypts several inputs.
        val iv = ByteArray(GCM_IV_LENGTH).apply { SecureRandom().nextBytes(this) }

        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, IvParameterSpec(iv))
        val encryptedData = cipher.doFinal(data)

        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(hmacKey)
        mac.update(iv)
        val hmacBytes = mac.doFinal(encryptedData)

        // Returns the ciphertext with its 32-byte tag appended, plus the IV on its own; decrypt
        // expects exactly these two back.
        return (encryptedData + hmacBytes) to iv
    }

    fun encryptStream(inputStream: InputStream, outputStream: OutputStream, password: String): ByteArray {
        val (aesKey, hmacKey) = deriveKeys(password)
        val iv = ByteArray(GCM_IV_LENGTH).apply { SecureRandom().nextBytes(this) }

        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, IvParameterSpec(iv))

        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(hmacKey)

        // The IV is written in the clear first because decryptStream reads it from the head of the
        // stream; a 100-byte input gives 16 + 100 + 32 = 148 output bytes.
        outputStream.write(iv)
        mac.update(iv)

        val buffer = ByteArray(8192)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
            val encryptedChunk = cipher.update(buffer, 0, bytesRead)
            if (encryptedChunk != null) {
                outputStream.write(encryptedChunk)
                // The MAC takes each ciphertext chunk as it is written, which gives the same bytes
                // that decryptStream later feeds to its MAC.
                mac.update(encryptedChunk)
            }
        }
        val finalEncryptedChunk = cipher.doFinal()
        if (finalEncryptedChunk != null) {
            outputStream.write(finalEncryptedChunk)
            mac.update(finalEncryptedChunk)
        }

        val hmacBytes = mac.doFinal()
        outputStream.write(hmacBytes)

        // The IV is returned as well, even though it already leads the output.
        return iv
    }

    internal fun InputStream.fastCopyTo(out: OutputStream) {
        val buf = ByteArray(8192)
        var bytesRead: Int
        // Copies until read reports end of stream with -1; the output stream is left open for the
        // caller.
        while (this.read(buf).also { bytesRead = it } > 0) {
            out.write(buf, 0, bytesRead)
        }
    }

    fun hashPasswordToHex(password: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        // Java's formatter renders a negative Byte under %x as its unsigned value. Each of the 32
        // digest bytes therefore gives two lowercase hex digits, and the result is always 64
        // characters.
        return md.digest(password.toByteArray(Charsets.UTF_8)).joinToString("") {
            "%02x".format(it)
        }
    }

    fun verifyAccessCode(inputCode: String): Boolean {
        val s1 = accessCodeSegment1.map { (it xor XOR_KEY).toChar() }.joinToString("")
        val s2 = accessCodeSegment2.map { (it xor XOR_KEY).toChar() }.joinToString("")
        val s3 = accessCodeSegment3.map { (it xor XOR_KEY).toChar() }.joinToString("")
        val s4 = accessCodeSegment4.map { (it xor XOR_KEY).toChar() }.joinToString("")
        val s5 = accessCodeSegment5.map { (it xor XOR_KEY).toChar() }.joinToString("")
        // The five restored segments are joined with hyphens and compared exactly, case included,
        // with no trimming of inputCode.
        val assembled = "$s1-$s2-$s3-$s4-$s5"
        return inputCode == assembled
    }
}
