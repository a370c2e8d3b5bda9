/*
 * Checks JwtParsers' builder-style parser against tokens made and signed by jjwt with an HMAC key.
 * Valid claims are read with their types, and expiry respects the allowed clock skew. Foreign
 * signatures and malformed strings throw jjwt's exceptions.
 */
package app.jwt.api

import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.MalformedJwtException
import io.jsonwebtoken.SignatureException
import io.jsonwebtoken.security.Keys
import java.util.Date
import javax.crypto.SecretKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class JwtParsersTest {
    /**
     * The key is both a SigningKey and a SecretKey, delegating to a 32-byte (256-bit) HMAC key,
     * the size hmacShaKeyFor accepts for HS256.
     */
    private val key = object : SigningKey, SecretKey by Keys.hmacShaKeyFor(ByteArray(32) { it.toByte() }) {}

    /**
     * A negative expiresInMillis yields a token that has already expired.
     */
    private fun token(expiresInMillis: Long, signer: SecretKey = key) = Jwts.builder().setSubject("1001").setId("t1")
        .claim("region", "86").claim("uid", 1001).setExpiration(Date(System.currentTimeMillis() + expiresInMillis)).signWith(signer).compact()

    @Test
    fun readsTheClaimsOfASignedToken() {
        val claims = JwtParsers.parser().setSigningKey(key).setAllowedClockSkewSeconds(0).parseClaimsJws(token(60_000)).build()
        assertEquals("1001", claims.subject)
        assertEquals("t1", claims.jwtId)
        assertEquals("86", claims.getClaim("region", String::class.java))
        // The same uid claim reads as either a Long or an Integer.
        assertEquals(1001L, claims.getClaim("uid", java.lang.Long::class.java))
        assertEquals(1001, claims.getClaim("uid", Integer::class.java))
    }

    @Test
    fun refusesAnExpiredOrForeignTokenBeyondTheSkew() {
        val expired = token(-60_000)
        assertThrows(ExpiredJwtException::class.java) { JwtParsers.parser().setSigningKey(key).parseClaimsJws(expired) }
        // With 120 seconds of skew, a token that expired 60 seconds ago still parses.
        assertEquals("1001", JwtParsers.parser().setSigningKey(key).setAllowedClockSkewSeconds(120).parseClaimsJws(expired).build().subject)
        // Signed with a different key, so the check against key fails.
        val foreign = token(60_000, Keys.hmacShaKeyFor(ByteArray(32) { 7 }))
        assertThrows(SignatureException::class.java) { JwtParsers.parser().setSigningKey(key).parseClaimsJws(foreign) }
        assertThrows(MalformedJwtException::class.java) { JwtParsers.parser().setSigningKey(key).parseClaimsJws("not.a.jwt") }
    }
}
