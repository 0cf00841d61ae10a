/*
 * Use-case contract that looks up a DrugInsurance from a String identifier.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui.medpacs.model.DrugInsurance

interface GetDrugsInsuranceUseCase : CoroutineUseCase<String, DrugInsurance>
