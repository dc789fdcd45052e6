/*
 * Saves an upload to local disk below file.dir, in one folder per tenant and category, and returns
 * an FmFileReDomainBean holding its name, relative URL, category, owner and tenant; saveFile calls
 * saveFileO with a null owner.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.domain.fm.FmFileReDomainBean;

import java.io.File;
import java.nio.file.Paths;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件服务：上传文件存入文件库
 */
@Service
public class FileService {

	@Value("${file.dir}")
	private String fileDir;

	public FmFileReDomainBean saveFile(MultipartFile file, String tenantCode, String fileSort, HttpServletRequest request) {
		return saveFileO(file, tenantCode, fileSort, null);
	}

	/**
	 * 存入 文件库/租户/分类/ 下，返回文件信息
	 */
	public FmFileReDomainBean saveFileO(MultipartFile file, String tenantCode, String fileSort, String fileOwner) {
		// The UUID prefix keeps same-named uploads apart: tenant t1, sort contract and file a.pdf
		// give /t1/contract/<uuid>-a.pdf, resolved below fileDir.
		String fileUrl = "/" + tenantCode + "/" + fileSort + "/" + UUID.randomUUID() + "-" + file.getOriginalFilename();
		File dest = new File(fileDir, fileUrl);
		// A .. in tenant, sort or file name that leads out of fileDir fails this normalized prefix
		// check and throws before anything is written.
		if (!dest.toPath().toAbsolutePath().normalize().startsWith(Paths.get(fileDir).toAbsolutePath().normalize())) {
			throw new IllegalArgumentException(fileUrl);
		}
		dest.getParentFile().mkdirs();
		try {
			file.transferTo(dest.toPath());
		} catch (Exception e) {
			throw new IllegalStateException(fileUrl, e);
		}
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName(file.getOriginalFilename());
		fmFileReDomainBean.setFileUrl(fileUrl);
		fmFileReDomainBean.setFileSort(fileSort);
		fmFileReDomainBean.setFileOwner(fileOwner);
		fmFileReDomainBean.setTenantCode(tenantCode);
		return fmFileReDomainBean;
	}
}
