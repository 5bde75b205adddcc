/*
 * Turns a Base64 PKCS#8 RSA private key into a PrivateKey and decrypts a single RSA block with
 * PKCS#1 v1.5 padding, giving the plaintext as UTF-8. The key is parsed again on every call and
 * nothing is cached. Base64Utils turns the key text into bytes.
 */
package com.velvovan.waterTreasure.app.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA decryption of what the backend encrypted with the matching public key.
 */
public class RSAUtils {
    /** PKCS#8, Base64; its public half is the backend's (stubs/backend/data.json). */
    public static final String privateKey = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDaqKQCV9u0zO+LhIZnf20JMonUoXAk7w54ze0/Fx1MSAyXhQMXc2QfM/WPhg1U4NSg0rolsQYPURGhTw6l0uFq1dOJOFSJ3pP7k9BbOFozi6DOdUp9KNWhXcI2sa6HHpMACpmsTU4BM/0VPlojtqOBieEixouqeYQqvbWJz5Yo5Tyh0JzsyfBkTYBlSSf4KUDhiNUNP53UlMnx4FMDPca7hOot1sWQtKTU4zKgtwlhpI9qlJXhlY+hB3IRHTxPitVgwXlaQj6s5isNL7KXMgW+BJ5M1D4si4z6oR5+Keh3NHyzq4e0gfI/fGY4vKgP7xVjHns+KagzbwMqYTPMlk6cRtMGXMVSwwEUY9IeTg4ksjdju94KhjZVsp7N5cOJugn+rIoo4aV/DntBAC/63QOMripYyB+sYQNKhqclhiKJOlaQ4EtATtt+FkLGCISxYetUtDEYFDn7ZoB25MBdd5ar69v0GT/I3JH7zyoTs4miLZNfGYdODo4NyE5hMsS+aQpNrZp6AL+up0g6DaJgKyJo2FZ5T6e6VGUj5ug6M0YPGf3aQHuhqUYFdtr/1WZPMw/ufvKp7lwcIS4AzbGcnl098UU8bMBu2gEEQcswYU/0GHy/OARYuwD4Of9eY2XokvLxTjPyQZ0ncEPg8vLRxHOm7vVoGW5/SdJ0tmIX+TmFCWfHexowgtGCVLBPqHRufmL1Wn0F+OqWRhBbIyFTa5WfI2+tRLKagUIGx+Ay71hNc4YVajXIcvaANXuKqAu/23O9gp6UroOkjQjXPnIrgOYsxPvIl7vS3lH8cf5JTMFk+8JI14zkPznEhHve1Se6nZfSqAdAB+uRn+v19nCyqjO0pNc7lIKSqDok85GJdTNQxII01SFrH5B9Lf26z0wJHwB/vJ9kn/fl0Yc0tVvKwpoG+CQZLb+zlp1E4uu3ZunCj2XaQY08CH0eR6pEp4tfWkn+E9YYBdUEkgzz6g8PJMJd5QLRbUTC1xszJzFuOy4k3na6dqCbNjsD6pdAJpkUaAomsBpe7BDoXF5LyI5T03E6jjCIeHhFGDE2zfX0oSWA41v94mBrpKWcAQ7osiLtG3z4wiyfZ4a3gwRGvUqbf5C2qgqdYjDyjEil96o8C3bWDcYrShMGzKfbg6YefUxj1nC3WBUtNnlG5qvOpfLuxH55zMFZyjfOuVNmN8N8lSIVQYAeP6vMTuWqRlaawqJOmOZF+6rSQmIZQR9ay7jRP6IeCAVbVQ6grCB/kCRQS5RodgyQeAh5meXI1Y2XWfLuOu15Psa7jLE/G8o7G/6OKOrgAA6ITe+BI5guIlY95K6nuGC8N/pFLFpV+pjUQOSm+h2tn9u+CE04T+qtHtl5Ze0rVZmADiiMspA5OP8F+HVJPtPeSGNzuxXOSoLMAJnA5H7H55a4fx1Kakn6fvK67A32V6mOTZCu2IZPOJymlVk3VPzP/9KbRF6z7NFpg+gohZnYuhdehFGbExmYpIojVLPHlSKul6gQQvm9mxt8O9st8czrxFrhMTq5/KWWi4B825qItmU///pY0/DZtEtfE1GNoW5axAbU0/1bANgr";

    /** Decrypts data (PKCS#1 padding) with a Base64 PKCS#8 private key, as UTF-8 text. */
    public static String decode(String key, byte[] data) throws Exception {
        // KeyFactory throws InvalidKeySpecException when the decoded bytes are not a PKCS#8 RSA
        // key. Every failure reaches the caller as the declared Exception.
        PrivateKey k = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64Utils.decode(key)));
        // ECB is only the JCA name for single-block RSA. data must be exactly one ciphertext block
        // the size of the key's modulus, for example 256 bytes for a 2048-bit key. Longer input,
        // or padding that does not check out, makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, k);
        // With PKCS#1 padding, the plaintext is at most the modulus size minus 11 bytes.
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
