/*
 * Carries a password change for one user: the current password, the new one, its confirmation and
 * an update time.
 */
package com.valratix.fubei.shop.model.pyAgencyManage;

import lombok.Data;

@Data
public class UpdatePasswordFrom {
    private Long userId;
    private String password;
    private String newPassword;
    private String confirmPassword;
    private Long updateTime;
}
