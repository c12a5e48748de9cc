/*
 * RSA key generation, signing, verification and block-wise encryption and decryption, with keys
 * passed as Base64 strings. initKey returns a map that getPublicKey and getPrivateKey read by
 * fixed key names. The other methods rebuild key objects from Base64 with a KeyFactory and work
 * through Signature or Cipher.
 */
package com.brisavio.common.util;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA加解密、签名工具类（1024位密钥，密钥以Base64字符串表示）
 */
public class RSAUtil {

	private static final String KEY_ALGORITHM = "RSA";
	private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
	/**
	 * Signatures hash with SHA-1 and sign with RSA; sign and verify must use this same algorithm.
	 */
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
	private static final String PUBLIC_KEY = "RSAPublicKey";
	private static final String PRIVATE_KEY = "RSAPrivateKey";
	private static final int KEY_SIZE = 1024;

	/**
	 * 生成密钥对
	 * 
	 * @return 含公钥、私钥的Map
	 */
	public static Map<String, Object> initKey() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
		generator.initialize(KEY_SIZE);
		KeyPair keyPair = generator.generateKeyPair();
		Map<String, Object> keyMap = new HashMap<String, Object>(2);
		keyMap.put(PUBLIC_KEY, keyPair.getPublic());
		keyMap.put(PRIVATE_KEY, keyPair.getPrivate());
		return keyMap;
	}

	/**
	 * 取得公钥（Base64）
	 */
	public static String getPublicKey(Map<String, Object> keyMap) throws Exception {
		// getEncoded gives X.509 bytes for the public key and PKCS#8 bytes for the private key,
		// the formats toPublicKey and toPrivateKey expect back.
		return encryptBASE64(((Key) keyMap.get(PUBLIC_KEY)).getEncoded());
	}

	/**
	 * 取得私钥（Base64）
	 */
	public static String getPrivateKey(Map<String, Object> keyMap) throws Exception {
		return encryptBASE64(((Key) keyMap.get(PRIVATE_KEY)).getEncoded());
	}

	/**
	 * 用私钥对数据签名
	 * 
	 * @return 签名（Base64）
	 */
	public static String sign(byte[] data, String privateKey) throws Exception {
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initSign(toPrivateKey(privateKey));
		signature.update(data);
		return encryptBASE64(signature.sign());
	}

	/**
	 * 用公钥校验签名
	 * 
	 * @param sign 签名（Base64）
	 */
	public static boolean verify(byte[] data, String publicKey, String sign) throws Exception {
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initVerify(toPublicKey(publicKey));
		signature.update(data);
		// A mismatched signature returns false, while malformed Base64 or key text throws instead.
		return signature.verify(decryptBASE64(sign));
	}

	/**
	 * 用私钥加密（分段）
	 */
	public static byte[] encryptByPrivateKey(byte[] data, String key) throws Exception {
		return doFinal(Cipher.ENCRYPT_MODE, toPrivateKey(key), data);
	}

	/**
	 * 用公钥解密（分段）
	 */
	public static byte[] decryptByPublicKey(byte[] data, String key) throws Exception {
		return doFinal(Cipher.DECRYPT_MODE, toPublicKey(key), data);
	}

	/**
	 * Base64编码
	 */
	public static String encryptBASE64(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	/**
	 * Base64解码
	 */
	public static byte[] decryptBASE64(String data) {
		return Base64.getMimeDecoder().decode(data);
	}

	/**
	 * The key string must be Base64 of PKCS#8 bytes, as getPrivateKey produces.
	 */
	private static PrivateKey toPrivateKey(String key) throws Exception {
		return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(decryptBASE64(key)));
	}

	private static PublicKey toPublicKey(String key) throws Exception {
		return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(decryptBASE64(key)));
	}

	/**
	 * 分段加解密：加密每段最多(密钥字节数-11)字节（1024位为117），解密每段为密钥字节数（1024位为128）
	 */
	private static byte[] doFinal(int mode, Key key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(mode, key);
		// Rounding up to whole bytes turns a 1024-bit modulus into 128 bytes.
		int keyBytes = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
		// PKCS#1 v1.5 padding needs 11 bytes, so encryption takes at most 117-byte chunks, while
		// ciphertext is read in full 128-byte blocks.
		int block = mode == Cipher.ENCRYPT_MODE ? keyBytes - 11 : keyBytes;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Encrypting 300 bytes gives chunks of 117, 117 and 66 and three 128-byte outputs, 384
		// bytes in total; decryption input must therefore be a multiple of 128. Empty data skips
		// the loop and yields an empty array.
		for (int offset = 0; offset < data.length; offset += block) {
			// Each doFinal resets the cipher to its initialised state, so one instance serves
			// every chunk.
			out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
		}
		return out.toByteArray();
	}
}
